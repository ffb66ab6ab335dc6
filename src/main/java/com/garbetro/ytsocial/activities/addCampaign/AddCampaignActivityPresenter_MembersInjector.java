/*
 * Fills the three injected fields of AddCampaignActivityPresenter from Dagger providers.
 * injectMembers takes one instance from each provider per call and assigns it through static
 * setters that write the package-visible fields directly, so each setter can also be used alone to
 * set one field.
 */
package com.garbetro.ytsocial.activities.addCampaign;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddCampaignActivityPresenter_MembersInjector implements MembersInjector<AddCampaignActivityPresenter> {
  private final Provider<Retrofit> retrofitYtProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * retrofitYtProvider must supply the youtube-qualified Retrofit and retrofitProvider the default
   * one; both have the same type, so swapping them compiles but fills the wrong fields.
   */
  public AddCampaignActivityPresenter_MembersInjector(Provider<Retrofit> retrofitYtProvider, Provider<Retrofit> retrofitProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.retrofitYtProvider = retrofitYtProvider;
    this.retrofitProvider = retrofitProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AddCampaignActivityPresenter> create(
      Provider<Retrofit> retrofitYtProvider, Provider<Retrofit> retrofitProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new AddCampaignActivityPresenter_MembersInjector(retrofitYtProvider, retrofitProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(AddCampaignActivityPresenter instance) {
    injectRetrofitYt(instance, retrofitYtProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The qualifier mirrors the one on the presenter's field, so the youtube binding is used for it.
   */
  @Named("youtube")
  public static void injectRetrofitYt(AddCampaignActivityPresenter instance, Retrofit retrofitYt) {
    instance.retrofitYt = retrofitYt;
  }

  public static void injectRetrofit(AddCampaignActivityPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectErrorHandler(AddCampaignActivityPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
