/*
 * Sets DrawerView's package-visible utils field; injectMembers takes a GeneralUtils from the
 * provider on every call, while injectUtils assigns a given instance directly.
 */
package com.garbetro.ytsocial.views;

import com.garbetro.ytsocial.utils.GeneralUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerView_MembersInjector implements MembersInjector<DrawerView> {
  private final Provider<GeneralUtils> utilsProvider;

  public DrawerView_MembersInjector(Provider<GeneralUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<DrawerView> create(Provider<GeneralUtils> utilsProvider) {
    return new DrawerView_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(DrawerView instance) {
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectUtils(DrawerView instance, GeneralUtils utils) {
    instance.utils = utils;
  }
}
