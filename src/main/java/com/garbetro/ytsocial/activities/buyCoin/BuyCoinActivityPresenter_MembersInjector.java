/*
 * Dagger member injector for BuyCoinActivityPresenter. It holds one provider for each injected
 * field and writes the values straight into the presenter's package-visible fields.
 */
package com.garbetro.ytsocial.activities.buyCoin;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BuyCoinActivityPresenter_MembersInjector implements MembersInjector<BuyCoinActivityPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public BuyCoinActivityPresenter_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<BuyCoinActivityPresenter> create(Provider<Retrofit> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new BuyCoinActivityPresenter_MembersInjector(retrofitProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(BuyCoinActivityPresenter instance) {
    // A fresh get() is made on each provider for every instance injected. Retrofit is set first,
    // then ErrorHandler.
    injectRetrofit(instance, retrofitProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectRetrofit(BuyCoinActivityPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectErrorHandler(BuyCoinActivityPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
