/*
 * Declares the callbacks between the subscribe screen's presenter and its view: the presenter
 * loads, resets, rewards, skips and reports channel campaigns, and View2 receives the channel to
 * show, reward notices, countdown ticks and auto-play sync.
 */
package com.garbetro.ytsocial.activities.home.subscribeFragment;

import core.BaseContract;

import model.Channel;

public interface SubscribeContract extends BaseContract {
    /**
     * Presenter is generic over a View2 subtype, so an implementation can be tied to a narrower
     * view type.
     */
    interface Presenter<V extends View2> {
        void loadCampaign();
        void setAutoPlay(boolean isAdLoaded);
        void openOverlay();
        void claimReward(String channelId,boolean autoPlay,String hash);
        void skipChannel(String channelId);
        void submitReport(String ownerId, String description, String channelId, String channelName, String videoId);

        void resetCampaign();
    }

    interface View2 extends BaseContract.BaseView {
        void showChannel(Channel userModel);
        void onCoinsEarned();
        void showNoCampaign();
        void startCountdown();
        void onTimerTick(long countdownRemaining, boolean serviceRunning);
        void setStartSeconds(long startTime);
        void syncAutoPlay();



    }

}
