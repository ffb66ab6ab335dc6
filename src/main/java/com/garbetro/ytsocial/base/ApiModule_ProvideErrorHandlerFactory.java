/*
 * Produces the ErrorHandler binding: get fetches an Application from its provider and hands it,
 * along with the stored module, to provideErrorHandler. The static create and proxy methods let
 * the same work be done without holding a factory instance.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import com.garbetro.ytsocial.utils.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideErrorHandlerFactory(ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module, applicationProvider.get());
  }

  public static ApiModule_ProvideErrorHandlerFactory create(ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideErrorHandlerFactory(module, applicationProvider);
  }

  /** Proxies {@link ApiModule#provideErrorHandler(Application)}. */
  public static ErrorHandler provideErrorHandler(ApiModule instance, Application application) {
    // checkNotNullFromProvides raises an error if the provides method returns null instead of
    // letting a null reach injected fields.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(application));
  }
}
