/*
 * Sets AddCampaignActivity's utils field from a GeneralUtils provider; injectMembers calls the
 * provider once per call, and the static injectUtils writes the package-visible field directly, so
 * it can also be used on its own.
 */
package com.garbetro.ytsocial.activities.addCampaign;

import com.garbetro.ytsocial.utils.GeneralUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCampaignActivity_MembersInjector implements MembersInjector<AddCampaignActivity> {
  private final Provider<GeneralUtils> utilsProvider;

  public AddCampaignActivity_MembersInjector(Provider<GeneralUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<AddCampaignActivity> create(Provider<GeneralUtils> utilsProvider) {
    return new AddCampaignActivity_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(AddCampaignActivity instance) {
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectUtils(AddCampaignActivity instance, GeneralUtils utils) {
    instance.utils = utils;
  }
}
