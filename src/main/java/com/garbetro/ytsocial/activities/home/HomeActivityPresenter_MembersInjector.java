/*
 * Dagger members injector for HomeActivityPresenter. It holds one provider per @Inject field, and
 * on injectMembers it pulls a value from each provider and writes it straight into the presenter's
 * package-visible fields. The static inject methods let callers set one field at a time.
 */
package com.garbetro.ytsocial.activities.home;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeActivityPresenter_MembersInjector implements MembersInjector<HomeActivityPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public HomeActivityPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<HomeActivityPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new HomeActivityPresenter_MembersInjector(retrofitProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(HomeActivityPresenter instance) {
    // Retrofit is assigned before ErrorHandler, and each get call asks the provider anew, so
    // whether an instance is shared depends on the provider's scope.
    injectRetrofit(instance, retrofitProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectRetrofit(
      HomeActivityPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectErrorHandler(
      HomeActivityPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
