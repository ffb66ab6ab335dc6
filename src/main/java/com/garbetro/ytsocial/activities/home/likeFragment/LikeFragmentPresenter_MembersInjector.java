/*
 * Fills LikeFragmentPresenter's two @Inject fields from providers. injectMembers reads one value
 * from each provider and hands it to the static setters, which assign the fields directly. That
 * direct assignment needs errorHandler and retrofit to stay non-private and in this package.
 */
package com.garbetro.ytsocial.activities.home.likeFragment;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LikeFragmentPresenter_MembersInjector
        implements MembersInjector<LikeFragmentPresenter> {
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<Retrofit> retrofitProvider;

  public LikeFragmentPresenter_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<LikeFragmentPresenter> create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<Retrofit> retrofitProvider) {
    return new LikeFragmentPresenter_MembersInjector(errorHandlerProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(LikeFragmentPresenter instance) {
    // The error handler is set first, then Retrofit. Each get() asks its provider again, so
    // whether instances are shared depends on how the provider is bound.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectErrorHandler(
      LikeFragmentPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRetrofit(
      LikeFragmentPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
