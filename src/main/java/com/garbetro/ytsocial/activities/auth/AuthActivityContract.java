/*
 * Declares a View that adds nothing to BaseContract.View and an empty Presenter.
 */
package com.garbetro.ytsocial.activities.auth;

import com.garbetro.ytsocial.base.BaseContract;

public interface AuthActivityContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter<V extends View> {
    }
}
