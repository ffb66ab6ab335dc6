/*
 * Declares what the like screen and its presenter call on each other. Presenter lists the requests
 * the screen starts. Each request answers through View callbacks rather than a return value, and
 * LikeFragmentPresenter delivers those callbacks on the Android main thread.
 */
package com.garbetro.ytsocial.activities.home.likeFragment;

import com.google.api.services.youtube.model.VideoGetRatingResponse;
import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.Campaign;

public interface LikeFragmentContract extends BaseContract {

    interface View extends BaseContract.View {
        void showTimer();

        void onStartTimeFetched(long timestamp);

        /**
         * hasLiked is not read by the presenter; getEndTime hands the same flag back, paired with
         * the server timestamp.
         */
        void onEndTimeFetched(long timestamp, boolean hasLiked);

        void onCampaignFetched(Campaign campaign);

        void showEmptyHolder();

        void invalidVideoSuccessful();

        void onLikedVideosFetched(VideoGetRatingResponse ratingResponse);

        void onDummyChecked();

        void onCampaignCompleted();
    }

    /**
     * The type parameter V is not referenced by any method here.
     */
    interface Presenter<V extends LikeFragmentContract.View> {
        void completeCampaign(String campaignId);

        void getCampaign();

        void campaignNotFound(String id);

        void getStartTime();

        void getEndTime(boolean hasLiked);

        void doDummyCheck();
    }
}
