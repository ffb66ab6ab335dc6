/*
 * Dagger member injector for CampaignDetailActivityPresenter. It holds providers for ErrorHandler
 * and Retrofit and assigns the values straight into the presenter's package-visible fields.
 */
package com.garbetro.ytsocial.activities.campaignDetail;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CampaignDetailActivityPresenter_MembersInjector implements MembersInjector<CampaignDetailActivityPresenter> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Retrofit> retrofitProvider;

  public CampaignDetailActivityPresenter_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<CampaignDetailActivityPresenter> create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {
    return new CampaignDetailActivityPresenter_MembersInjector(errorHandlerProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(CampaignDetailActivityPresenter instance) {
    // Each call pulls new values from both providers. ErrorHandler is set first, then Retrofit.
    // The order has no effect here, because the two fields are independent.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * These static setters let injection write a single field directly, which requires the field not
   * to be private.
   */
  public static void injectErrorHandler(CampaignDetailActivityPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRetrofit(CampaignDetailActivityPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
