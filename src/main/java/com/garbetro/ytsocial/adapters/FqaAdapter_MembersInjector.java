/*
 * Sets a FqaAdapter's utils field from a GeneralUtils provider, asking the provider once for each
 * injectMembers call and assigning the package-visible field directly.
 */
package com.garbetro.ytsocial.adapters;

import com.garbetro.ytsocial.utils.GeneralUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FqaAdapter_MembersInjector implements MembersInjector<FqaAdapter> {
  private final Provider<GeneralUtils> utilsProvider;

  public FqaAdapter_MembersInjector(Provider<GeneralUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<FqaAdapter> create(Provider<GeneralUtils> utilsProvider) {
      return new FqaAdapter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(FqaAdapter instance) {
    injectUtils(instance, utilsProvider.get());
  }

  /**
   * Static, so a caller can set the field with a chosen GeneralUtils without creating an injector.
   */
  public static void injectUtils(FqaAdapter instance, GeneralUtils utils) {
    instance.utils = utils;
  }
}
