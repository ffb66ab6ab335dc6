/*
 * Declares the campaign list contract: the presenter loads campaigns, deletes one and fetches the
 * server time, and reports each outcome to the view.
 */
package com.garbetro.ytsocial.activities.home.campaignFragment;

import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.Campaign;

import java.util.ArrayList;

public interface CampaignFragmentContract extends BaseContract {

    interface View extends BaseContract.View{
        void onCampaignsFetched(ArrayList<Campaign> result);

        /**
         * Receives the position passed to deleteCampaign plus the server's integer result.
         */
        void onCampaignDeleted(int position,Integer data);

        void onServerTimeFetched(long timestamp);
    }

    interface Presenter<V extends CampaignFragmentContract.View> {
        void getCampaigns();
        void deleteCampaign(String campaignId,int position);
        void getServerTime();
    }
}
