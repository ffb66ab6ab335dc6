/*
 * Defines both sides of the view-campaign screen: the presenter requests a campaign, its
 * completion and server timestamps, and the view callbacks receive each result.
 */
package com.garbetro.ytsocial.activities.home.viewFragment;

import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.Campaign;

public interface ViewFragmentContract extends BaseContract {

    interface View extends BaseContract.View {

        void onCampaignFetched(Campaign campaign);

        void showEmptyHolder();

        void showTimer();

        /**
         * Receives the timestamp from getStartTime; onEndTimeFetched receives the same kind of
         * value from getEndTime.
         */
        void onStartTimeFetched(long time);

        void onEndTimeFetched(long time);

        void onCampaignCompleted();

    }

    interface Presenter<V extends View> {

        void getCampaign();

        void getCampaignWithoutProgress();

        void completeCampaign(String campaignId, boolean autoPlay);

        void getStartTime();

        void getEndTime();
    }


}
