/*
 * Dagger members injector that fills PurchaseHelper's package-private retrofit field from a
 * Retrofit provider.
 */
package com.garbetro.ytsocial.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseHelper_MembersInjector implements MembersInjector<PurchaseHelper> {
  private final Provider<Retrofit> retrofitProvider;

  public PurchaseHelper_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<PurchaseHelper> create(
      Provider<Retrofit> retrofitProvider) {
    return new PurchaseHelper_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(PurchaseHelper instance) {
    // Asks the provider for a Retrofit on each call; whether that instance is fresh or shared
    // depends on the provider's binding.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(PurchaseHelper instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
