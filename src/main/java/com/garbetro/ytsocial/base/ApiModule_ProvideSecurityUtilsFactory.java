/*
 * Supplies SecurityUtils by passing the Application from its provider to
 * ApiModule.provideSecurityUtils. The factory stores no instance, so each get() call reaches the
 * module again, and a null result throws NullPointerException instead of being injected.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import com.garbetro.ytsocial.utils.SecurityUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSecurityUtilsFactory implements Factory<SecurityUtils> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideSecurityUtilsFactory(
      ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecurityUtils get() {
    return provideSecurityUtils(module, applicationProvider.get());
  }

  public static ApiModule_ProvideSecurityUtilsFactory create(
      ApiModule module, Provider<Application> applicationProvider) {
    // Gives the same result as calling the constructor directly.
    return new ApiModule_ProvideSecurityUtilsFactory(module, applicationProvider);
  }

  public static SecurityUtils provideSecurityUtils(ApiModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityUtils(application));
  }
}
