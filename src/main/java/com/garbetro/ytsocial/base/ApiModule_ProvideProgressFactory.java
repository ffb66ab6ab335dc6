/*
 * Supplies the KProgressHUD by passing the Application from its provider to
 * ApiModule.provideProgress. No HUD is stored here, so each get() call builds through the module
 * again; create() wires the factory and the static method runs the same step without an instance.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import com.kaopiz.kprogresshud.KProgressHUD;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideProgressFactory implements Factory<KProgressHUD> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideProgressFactory(
      ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KProgressHUD get() {
    return provideProgress(module, applicationProvider.get());
  }

  public static ApiModule_ProvideProgressFactory create(
      ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideProgressFactory(module, applicationProvider);
  }

  public static KProgressHUD provideProgress(ApiModule instance, Application application) {
    // A null from the module throws NullPointerException here rather than reaching the injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideProgress(application));
  }
}
