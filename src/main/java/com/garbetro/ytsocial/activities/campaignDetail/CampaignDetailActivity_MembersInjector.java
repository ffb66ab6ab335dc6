/*
 * Dagger member injector for CampaignDetailActivity. It copies a GeneralUtils from its provider
 * into the activity's package-visible utils field.
 */
package com.garbetro.ytsocial.activities.campaignDetail;

import com.garbetro.ytsocial.utils.GeneralUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignDetailActivity_MembersInjector implements MembersInjector<CampaignDetailActivity> {
  private final Provider<GeneralUtils> utilsProvider;

  public CampaignDetailActivity_MembersInjector(Provider<GeneralUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<CampaignDetailActivity> create(Provider<GeneralUtils> utilsProvider) {
    return new CampaignDetailActivity_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(CampaignDetailActivity instance) {
    // The provider is asked for a value each time an activity instance is injected.
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectUtils(CampaignDetailActivity instance, GeneralUtils utils) {
    instance.utils = utils;
  }
}
