/*
 * Fills a WinActivityPresenter's errorHandler and retrofit fields from two providers.
 * injectMembers takes one value from each provider per call, error handler first, and writes them
 * directly into the package-visible fields through the static helpers. Those helpers can also be
 * called on their own with ready-made values.
 */
package com.garbetro.ytsocial.activities.win;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WinActivityPresenter_MembersInjector implements MembersInjector<WinActivityPresenter> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Retrofit> retrofitProvider;

  public WinActivityPresenter_MembersInjector(Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<WinActivityPresenter> create(Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {
      return new WinActivityPresenter_MembersInjector(errorHandlerProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(WinActivityPresenter instance) {
    // Each call asks the providers again; whether the same instances come back depends on how
    // those providers are scoped.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter needs no setter; this only works because the
   * field is not private.
   */
  public static void injectErrorHandler(WinActivityPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRetrofit(WinActivityPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
