/*
 * Fills the splash presenter's retrofit and errorHandler fields from two providers by direct
 * assignment, so those fields must stay non-private and in this package.
 */
package com.garbetro.ytsocial.activities.splash;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashActivityPresenter_MembersInjector implements MembersInjector<SplashActivityPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SplashActivityPresenter_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SplashActivityPresenter> create(Provider<Retrofit> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SplashActivityPresenter_MembersInjector(retrofitProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(SplashActivityPresenter instance) {
    // Each injection takes a new get from both providers, retrofit first; the providers' scoping
    // decides whether instances are shared between presenters.
    injectRetrofit(instance, retrofitProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * These static setters assign a single field directly, bypassing the providers.
   */
  public static void injectRetrofit(SplashActivityPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectErrorHandler(SplashActivityPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
