/*
 * Sets the splash activity's securityUtils field from a provider by direct assignment, so that
 * field must stay non-private and in this package.
 */
package com.garbetro.ytsocial.activities.splash;

import com.garbetro.ytsocial.utils.SecurityUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SecurityUtils> securityUtilsProvider;

  public SplashActivity_MembersInjector(Provider<SecurityUtils> securityUtilsProvider) {
    this.securityUtilsProvider = securityUtilsProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SecurityUtils> securityUtilsProvider) {
    return new SplashActivity_MembersInjector(securityUtilsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Calls the provider on every injection; the activity gets whatever instance the provider's
    // scope yields.
    injectSecurityUtils(instance, securityUtilsProvider.get());
  }

  public static void injectSecurityUtils(SplashActivity instance, SecurityUtils securityUtils) {
    instance.securityUtils = securityUtils;
  }
}
