/*
 * Builds the Retrofit instance for the YouTube API from a Gson and an OkHttpClient, each taken
 * from its provider and passed to ApiModule.provideRetrofitYoutube. Nothing is cached here, so
 * every get() call asks both providers and the module again.
 */
package com.garbetro.ytsocial.base;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitYoutubeFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitYoutubeFactory(
      ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved before the module runs, so the OkHttpClient provider can
    // itself pull in the cache setup.
    return provideRetrofitYoutube(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofitYoutubeFactory create(
      ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitYoutubeFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitYoutube(ApiModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitYoutube(gson, okHttpClient));
  }
}
