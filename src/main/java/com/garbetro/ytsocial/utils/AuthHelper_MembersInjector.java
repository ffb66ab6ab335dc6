/*
 * Sets AuthHelper's package-visible retrofit field; injectMembers takes a Retrofit from the
 * provider on every call, while injectRetrofit assigns a given instance directly.
 */
package com.garbetro.ytsocial.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthHelper_MembersInjector implements MembersInjector<AuthHelper> {
  private final Provider<Retrofit> retrofitProvider;

  public AuthHelper_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<AuthHelper> create(Provider<Retrofit> retrofitProvider) {
    return new AuthHelper_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(AuthHelper instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(AuthHelper instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
