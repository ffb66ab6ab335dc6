/*
 * Empty view and presenter contracts that only inherit the base contract's members.
 */
package com.garbetro.ytsocial.activities.privacyPolicy;

import com.garbetro.ytsocial.base.BaseContract;

public interface PrivacyPolicyActivityContract extends BaseContract {

    interface View extends BaseContract.View {
    }

    interface Presenter<V extends View> {
    }

}
