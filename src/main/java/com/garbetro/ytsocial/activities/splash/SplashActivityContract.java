/*
 * Defines the splash screen's navigation callbacks and version checks on the view side, and
 * configuration loading plus delayed routing on the presenter side.
 */
package com.garbetro.ytsocial.activities.splash;

import com.garbetro.ytsocial.base.BaseContract;

public interface SplashActivityContract extends BaseContract {

    interface View extends BaseContract.View {

        void openHomeActivity();

        void openAuthActivity();

        boolean controlVersion();

        void showForceUpdatePopup();

    }

    interface Presenter<V extends View> {

        void getConfigurations();

        void navigation();
    }

}
