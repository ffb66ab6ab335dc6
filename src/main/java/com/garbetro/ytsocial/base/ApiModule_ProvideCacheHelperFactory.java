/*
 * Supplies CacheHelper instances by asking the application provider for an Application and passing
 * it to ApiModule.provideCacheHelper. get keeps nothing between calls; each call runs the module
 * method again.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCacheHelperFactory implements Factory<CacheHelper> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideCacheHelperFactory(ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheHelper get() {
    return provideCacheHelper(module, applicationProvider.get());
  }

  public static ApiModule_ProvideCacheHelperFactory create(ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideCacheHelperFactory(module, applicationProvider);
  }

  /** Proxies {@link ApiModule#provideCacheHelper(Application)}. */
  public static CacheHelper provideCacheHelper(ApiModule instance, Application application) {
    // Throws if the module method returns null, so callers of this factory never receive a null
    // CacheHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheHelper(application));
  }
}
