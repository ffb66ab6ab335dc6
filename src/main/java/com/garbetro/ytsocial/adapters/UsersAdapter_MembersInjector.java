/*
 * Gives a UsersAdapter its GeneralUtils by taking one value from the provider per injectMembers
 * call and writing it into the adapter's package-visible utils field.
 */
package com.garbetro.ytsocial.adapters;

import com.garbetro.ytsocial.utils.GeneralUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersAdapter_MembersInjector implements MembersInjector<UsersAdapter> {
  private final Provider<GeneralUtils> utilsProvider;

  public UsersAdapter_MembersInjector(Provider<GeneralUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<UsersAdapter> create(Provider<GeneralUtils> utilsProvider) {
      return new UsersAdapter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(UsersAdapter instance) {
    injectUtils(instance, utilsProvider.get());
  }

  /**
   * Static entry point that writes the field with a caller-supplied instance, bypassing the
   * provider.
   */
  public static void injectUtils(UsersAdapter instance, GeneralUtils utils) {
    instance.utils = utils;
  }
}
