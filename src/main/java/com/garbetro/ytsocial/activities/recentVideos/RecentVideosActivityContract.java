/*
 * Declares a single view callback that receives the fetched recent videos; the presenter contract
 * declares no requests of its own.
 */
package com.garbetro.ytsocial.activities.recentVideos;

import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.RecentVideo;

import java.util.ArrayList;

public interface RecentVideosActivityContract extends BaseContract {

    interface View extends BaseContract.View {

        void onRecentVideosFetched(ArrayList<RecentVideo> videoItems);
    }

    interface Presenter<V extends View> {

    }

}
