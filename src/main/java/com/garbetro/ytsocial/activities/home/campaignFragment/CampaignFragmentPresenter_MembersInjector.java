/*
 * Dagger members injector for CampaignFragmentPresenter that fills its single @Inject field,
 * retrofit, from the provider it holds.
 */
package com.garbetro.ytsocial.activities.home.campaignFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CampaignFragmentPresenter_MembersInjector
    implements MembersInjector<CampaignFragmentPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public CampaignFragmentPresenter_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<CampaignFragmentPresenter> create(
      Provider<Retrofit> retrofitProvider) {
    return new CampaignFragmentPresenter_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(CampaignFragmentPresenter instance) {
    // Asks the provider once per call; the static injectRetrofit can also set the field directly
    // without the provider.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(
      CampaignFragmentPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
