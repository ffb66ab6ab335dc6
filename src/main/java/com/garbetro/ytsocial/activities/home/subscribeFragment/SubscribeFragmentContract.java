/*
 * Declares what the subscribe screen and its presenter call on each other. View holds the
 * callbacks that deliver server results, and Presenter holds the requests the screen starts.
 * Answers arrive through View callbacks, which SubscribeFragmentPresenter invokes on the Android
 * main thread.
 */
package com.garbetro.ytsocial.activities.home.subscribeFragment;

import com.google.api.services.youtube.model.SubscriptionListResponse;
import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.Campaign;

public interface SubscribeFragmentContract extends BaseContract {
    interface View extends BaseContract.View {
        void showTimer();

        void onStartTimeFetched(long timestamp);

        /**
         * subAndLiked is not read by the presenter; getEndTime returns the flag it was given next
         * to the server timestamp.
         */
        void onEndTimeFetched(long timestamp, boolean subAndLiked);

        void onCampaignFetched(Campaign campaign);

        void showEmptyHolder();

        void invalidVideoSuccessful();

        void onSubscriptionsFetched(SubscriptionListResponse subscriptionListResponse);

        void onDummyChecked();

        void onCampaignCompleted();
    }

    /**
     * V is not used by any method declared here.
     */
    interface Presenter<V extends SubscribeFragmentContract.View> {

        void completeCampaign(String campaignId);

        void getCampaign();

        void campaignNotFound(String id);

        void getStartTime();

        void getEndTime(boolean subAndLiked);

        void doDummyCheck();

    }
}
