/*
 * Builds the main OkHttpClient. get first obtains a Cache and a CacheHelper from their providers,
 * then passes both to ApiModule.provideOkhttpClient. Both dependencies must be resolvable before
 * the client can exist, which ties this factory to the cache and cache-helper factories. Each call
 * builds a complete new client with its interceptors.
 */
package com.garbetro.ytsocial.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  public ApiModule_ProvideOkhttpClientFactory(ApiModule module, Provider<Cache> cacheProvider, Provider<CacheHelper> cacheHelperProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache is requested before the cache helper; both are fetched on every call.
    return provideOkhttpClient(module, cacheProvider.get(), cacheHelperProvider.get());
  }

  public static ApiModule_ProvideOkhttpClientFactory create(ApiModule module, Provider<Cache> cacheProvider, Provider<CacheHelper> cacheHelperProvider) {
    return new ApiModule_ProvideOkhttpClientFactory(module, cacheProvider, cacheHelperProvider);
  }

  /** Proxies {@link ApiModule#provideOkhttpClient(Cache, CacheHelper)}. */
  public static OkHttpClient provideOkhttpClient(ApiModule instance, Cache cache, CacheHelper cacheHelper) {
    // Guards against a null client from the module, which would otherwise reach Retrofit
    // construction.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient(cache, cacheHelper));
  }
}
