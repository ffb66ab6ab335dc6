/*
 * Declares the home screen contract: the presenter fetches an ad prize, the profile and the server
 * time, and the view receives each result through a matching callback and also handles drawer,
 * notification, permission and update prompts.
 */
package com.garbetro.ytsocial.activities.home;

import android.os.Bundle;

import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.User;

public interface HomeActivityContract extends BaseContract {

    interface View extends BaseContract.View{
        /**
         * Receives the unwrapped data of the ad prize response as a double.
         */
        void onAdPrizeFetched(double result);
        void showPermissionDialog();
        void onProfileFetched(User result);
        void onServerTimeFetched(long timestamp);

        void checkNotification(Bundle notificationData);
        void initDrawer();

        boolean controlVersion();

        void showForceUpdatePopup();
    }

    interface Presenter<V extends HomeActivityContract.View> {

        void getAdPrize();
        void getProfile();

        void getServerTime();
    }
}
