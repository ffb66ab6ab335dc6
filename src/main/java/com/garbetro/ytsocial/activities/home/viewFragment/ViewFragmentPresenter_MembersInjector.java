/*
 * Fills the presenter's retrofit and errorHandler fields from two providers by direct assignment,
 * so those fields must stay non-private and in this package.
 */
package com.garbetro.ytsocial.activities.home.viewFragment;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewFragmentPresenter_MembersInjector implements MembersInjector<ViewFragmentPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ViewFragmentPresenter_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ViewFragmentPresenter> create(Provider<Retrofit> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ViewFragmentPresenter_MembersInjector(retrofitProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(ViewFragmentPresenter instance) {
    // Each call takes a fresh get from each provider, retrofit first and then errorHandler; the
    // providers' scopes decide whether instances are shared.
    injectRetrofit(instance, retrofitProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * These static setters let a caller assign one field directly without going through the
   * providers.
   */
  public static void injectRetrofit(ViewFragmentPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectErrorHandler(ViewFragmentPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
