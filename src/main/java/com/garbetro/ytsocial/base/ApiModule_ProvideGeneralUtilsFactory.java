/*
 * Creates GeneralUtils through ApiModule.provideGeneralUtils, using an Application taken from the
 * injected provider on each get call. The module reference stays fixed, while the Application is
 * looked up anew every time. The three adapters receive their utils through this path.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import com.garbetro.ytsocial.utils.GeneralUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGeneralUtilsFactory implements Factory<GeneralUtils> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideGeneralUtilsFactory(ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GeneralUtils get() {
    return provideGeneralUtils(module, applicationProvider.get());
  }

  public static ApiModule_ProvideGeneralUtilsFactory create(ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideGeneralUtilsFactory(module, applicationProvider);
  }

  /** Proxies {@link ApiModule#provideGeneralUtils(Application)}. */
  public static GeneralUtils provideGeneralUtils(ApiModule instance, Application application) {
    // Rejects a null result from the module method, so a null is never stored in an adapter's
    // utils field.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralUtils(application));
  }
}
