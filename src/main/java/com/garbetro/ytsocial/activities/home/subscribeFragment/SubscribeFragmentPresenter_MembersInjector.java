/*
 * Fills SubscribeFragmentPresenter's two @Inject fields from providers. injectMembers pulls one
 * value from each provider and passes it to the static setters, which assign the fields directly.
 * Because of that direct write, errorHandler and retrofit must stay non-private and within this
 * package.
 */
package com.garbetro.ytsocial.activities.home.subscribeFragment;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubscribeFragmentPresenter_MembersInjector
        implements MembersInjector<SubscribeFragmentPresenter> {
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<Retrofit> retrofitProvider;

  public SubscribeFragmentPresenter_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SubscribeFragmentPresenter> create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {
    return new SubscribeFragmentPresenter_MembersInjector(errorHandlerProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(SubscribeFragmentPresenter instance) {
    // errorHandler is assigned before retrofit. Each get() asks its provider again, so instance
    // sharing depends on how that provider is bound.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectErrorHandler(
      SubscribeFragmentPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRetrofit(SubscribeFragmentPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
