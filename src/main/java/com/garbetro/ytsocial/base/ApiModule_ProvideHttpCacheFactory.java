/*
 * Creates the OkHttp disk cache by pulling the Application from its provider and calling
 * ApiModule.provideHttpCache. get has no memory of its own, so each call would build a new Cache
 * object on the same directory.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideHttpCacheFactory(ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideHttpCache(module, applicationProvider.get());
  }

  public static ApiModule_ProvideHttpCacheFactory create(ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /** Proxies {@link ApiModule#provideHttpCache(Application)}. */
  public static Cache provideHttpCache(ApiModule instance, Application application) {
    // Null results from the module are rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(application));
  }
}
