/*
 * Declares no members, so it behaves exactly like its BasePresenter parent.
 */
package com.garbetro.ytsocial.activities.recentVideos;

import com.garbetro.ytsocial.base.BasePresenter;

public class RecentVideosActivityPresenter extends BasePresenter<RecentVideosActivityContract.View> implements RecentVideosActivityContract.Presenter {
}
