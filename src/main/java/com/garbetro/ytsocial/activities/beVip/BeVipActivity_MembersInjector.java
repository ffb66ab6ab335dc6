/*
 * Sets BeVipActivity's securityUtils field from a SecurityUtils provider. injectMembers calls the
 * provider once per call, and the static injectSecurityUtils writes the package-visible field
 * directly, so it can set the field without the provider.
 */
package com.garbetro.ytsocial.activities.beVip;

import com.garbetro.ytsocial.utils.SecurityUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeVipActivity_MembersInjector implements MembersInjector<BeVipActivity> {
  private final Provider<SecurityUtils> securityUtilsProvider;

  public BeVipActivity_MembersInjector(Provider<SecurityUtils> securityUtilsProvider) {
    this.securityUtilsProvider = securityUtilsProvider;
  }

  public static MembersInjector<BeVipActivity> create(
      Provider<SecurityUtils> securityUtilsProvider) {
    return new BeVipActivity_MembersInjector(securityUtilsProvider);
  }

  @Override
  public void injectMembers(BeVipActivity instance) {
    injectSecurityUtils(instance, securityUtilsProvider.get());
  }

  public static void injectSecurityUtils(BeVipActivity instance, SecurityUtils securityUtils) {
    instance.securityUtils = securityUtils;
  }
}
