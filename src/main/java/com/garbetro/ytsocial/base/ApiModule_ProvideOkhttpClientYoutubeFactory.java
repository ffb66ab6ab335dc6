/*
 * Builds the OkHttpClient for the YouTube API by passing the Cache and CacheHelper from its
 * providers to ApiModule.provideOkhttpClientYoutube. The factory keeps no client of its own, so
 * the module method runs again on each get() call.
 */
package com.garbetro.ytsocial.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkhttpClientYoutubeFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  public ApiModule_ProvideOkhttpClientYoutubeFactory(
      ApiModule module, Provider<Cache> cacheProvider, Provider<CacheHelper> cacheHelperProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are read on every call, so whether the Cache and CacheHelper are shared
    // depends on how those providers are scoped.
    return provideOkhttpClientYoutube(module, cacheProvider.get(), cacheHelperProvider.get());
  }

  public static ApiModule_ProvideOkhttpClientYoutubeFactory create(
      ApiModule module, Provider<Cache> cacheProvider, Provider<CacheHelper> cacheHelperProvider) {
    return new ApiModule_ProvideOkhttpClientYoutubeFactory(module, cacheProvider, cacheHelperProvider);
  }

  public static OkHttpClient provideOkhttpClientYoutube(ApiModule instance, Cache cache,
      CacheHelper cacheHelper) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to whoever is being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClientYoutube(cache, cacheHelper));
  }
}
