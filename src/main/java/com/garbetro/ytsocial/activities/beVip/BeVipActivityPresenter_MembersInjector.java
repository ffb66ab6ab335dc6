/*
 * Fills BeVipActivityPresenter's retrofit and errorHandler fields from Dagger providers.
 * injectMembers takes one instance from each provider per call, retrofit first, and assigns them
 * through static setters that write the package-visible fields directly, so each setter can also
 * be used on its own.
 */
package com.garbetro.ytsocial.activities.beVip;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BeVipActivityPresenter_MembersInjector implements MembersInjector<BeVipActivityPresenter> {
  /**
   * Supplies the Retrofit for a field with no qualifier, so it must be the default binding rather
   * than the youtube one.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public BeVipActivityPresenter_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<BeVipActivityPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new BeVipActivityPresenter_MembersInjector(retrofitProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(BeVipActivityPresenter instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectRetrofit(BeVipActivityPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectErrorHandler(BeVipActivityPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
