/*
 * Declares empty view and presenter contracts for the web screen, built on the shared base
 * contract.
 */
package com.garbetro.ytsocial.activities.web;

import com.garbetro.ytsocial.base.BaseContract;

public interface WebActivityContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> {
    }
}
