/*
 * Sets the utils field of an OverlayHelper; injectMembers takes a GeneralUtils from the provider
 * on every call, while injectUtils assigns a given instance directly.
 */
package com.garbetro.ytsocial.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverlayHelper_MembersInjector implements MembersInjector<OverlayHelper> {
  private final Provider<GeneralUtils> utilsProvider;

  public OverlayHelper_MembersInjector(Provider<GeneralUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<OverlayHelper> create(Provider<GeneralUtils> utilsProvider) {
    return new OverlayHelper_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(OverlayHelper instance) {
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectUtils(OverlayHelper instance, GeneralUtils utils) {
    instance.utils = utils;
  }
}
