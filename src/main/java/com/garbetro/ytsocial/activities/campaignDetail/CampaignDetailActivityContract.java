/*
 * Contract for the campaign-detail screen: the view is told when a campaign, its participants or a
 * user report result arrive, and the presenter fetches details by slug and reports users.
 */
package com.garbetro.ytsocial.activities.campaignDetail;

import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.Participant;

import java.util.ArrayList;

public interface CampaignDetailActivityContract extends BaseContract {

    interface View extends BaseContract.View {
        void onCampaignFetched(Campaign data);
        void onUsersFetched(ArrayList<Participant> users);
        void onReportSuccessful();
    }

    interface Presenter<V extends View> {
        void getCampaignDetails(String slug);
        void reportUser(String id, String reason);
    }
}
