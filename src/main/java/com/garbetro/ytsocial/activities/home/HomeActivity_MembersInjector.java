/*
 * Dagger members injector for HomeActivity that takes a SecurityUtils from its provider and
 * assigns it to the activity's securityUtils field.
 */
package com.garbetro.ytsocial.activities.home;

import com.garbetro.ytsocial.utils.SecurityUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SecurityUtils> securityUtilsProvider;

  public HomeActivity_MembersInjector(Provider<SecurityUtils> securityUtilsProvider) {
    this.securityUtilsProvider = securityUtilsProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<SecurityUtils> securityUtilsProvider) {
    return new HomeActivity_MembersInjector(securityUtilsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Works on an already created activity; the provider is asked once per call, so calling it
    // again reassigns the field.
    injectSecurityUtils(instance, securityUtilsProvider.get());
  }

  public static void injectSecurityUtils(
      HomeActivity instance, SecurityUtils securityUtils) {
    instance.securityUtils = securityUtils;
  }
}
