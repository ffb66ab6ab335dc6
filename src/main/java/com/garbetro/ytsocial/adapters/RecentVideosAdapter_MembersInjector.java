/*
 * Supplies a RecentVideosAdapter with its GeneralUtils: injectMembers asks the provider once per
 * call and stores the result in the adapter's non-private utils field.
 */
package com.garbetro.ytsocial.adapters;

import com.garbetro.ytsocial.utils.GeneralUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentVideosAdapter_MembersInjector implements MembersInjector<RecentVideosAdapter> {
  private final Provider<GeneralUtils> utilsProvider;

  public RecentVideosAdapter_MembersInjector(Provider<GeneralUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<RecentVideosAdapter> create(Provider<GeneralUtils> utilsProvider) {
      return new RecentVideosAdapter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(RecentVideosAdapter instance) {
    injectUtils(instance, utilsProvider.get());
  }

  /**
   * Overwrites any existing value, so calling it again replaces the adapter's utils with the new
   * instance.
   */
  public static void injectUtils(RecentVideosAdapter instance, GeneralUtils utils) {
    instance.utils = utils;
  }
}
