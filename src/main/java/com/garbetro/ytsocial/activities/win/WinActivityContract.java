/*
 * Pairs a view that can show a fetched prize with a presenter that requests it.
 */
package com.garbetro.ytsocial.activities.win;

import com.garbetro.ytsocial.base.BaseContract;

public interface WinActivityContract extends BaseContract {

    interface View extends BaseContract.View {
        void loadAdd();
        void onPrizeFetched(int prize);
    }

    interface Presenter<V extends View> {

        void getPrize();

    }
}
