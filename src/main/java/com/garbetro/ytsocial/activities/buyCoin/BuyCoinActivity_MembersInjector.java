/*
 * Dagger member injector for BuyCoinActivity. It copies a SecurityUtils from its provider into the
 * activity's package-visible field.
 */
package com.garbetro.ytsocial.activities.buyCoin;

import com.garbetro.ytsocial.utils.SecurityUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyCoinActivity_MembersInjector implements MembersInjector<BuyCoinActivity> {
  private final Provider<SecurityUtils> securityUtilsProvider;

  public BuyCoinActivity_MembersInjector(Provider<SecurityUtils> securityUtilsProvider) {
    this.securityUtilsProvider = securityUtilsProvider;
  }

  public static MembersInjector<BuyCoinActivity> create(Provider<SecurityUtils> securityUtilsProvider) {
    return new BuyCoinActivity_MembersInjector(securityUtilsProvider);
  }

  @Override
  public void injectMembers(BuyCoinActivity instance) {
    // get() runs once for each injectMembers call, so the provider's scoping decides whether
    // activities share one SecurityUtils.
    injectSecurityUtils(instance, securityUtilsProvider.get());
  }

  public static void injectSecurityUtils(BuyCoinActivity instance, SecurityUtils securityUtils) {
    instance.securityUtils = securityUtils;
  }
}
