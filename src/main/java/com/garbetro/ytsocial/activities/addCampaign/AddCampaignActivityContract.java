/*
 * Declares a View, extending BaseContract.View, with callbacks for option selection, cost
 * tracking, a number-picking dialog and a completion signal, and a Presenter whose single method
 * takes every campaign field as a String.
 */
package com.garbetro.ytsocial.activities.addCampaign;

import android.widget.TextView;

import com.garbetro.ytsocial.base.BaseContract;

import java.util.ArrayList;

public interface AddCampaignActivityContract extends BaseContract {
    interface View extends BaseContract.View {
        void arrangePrefs(int id);

        void makeValuesDef();

        void makeOptionsUnselected();

        void selectOption(int id);

        void totalCostWatcher();

        String getTarget();

        String getPrize();

        void showNumbersDialog(String title, String msg, ArrayList<String> target, TextView... textViews);

        void onCampaignAdded();
    }

    interface Presenter<V extends View> {

        /**
         * Parameters are positional; the implementation sends the third one under the key image.
         */
        void addCampaign(String videoId, String title, String image, String type, String time, String target, String prize, String videoChannelId, String cost);
    }
}
