/*
 * Adds nothing to its parent; all behaviour comes from BasePresenter.
 */
package com.garbetro.ytsocial.activities.privacyPolicy;

import com.garbetro.ytsocial.base.BasePresenter;

public class PrivacyPolicyActivityPresenter extends BasePresenter<PrivacyPolicyActivityContract.View> implements PrivacyPolicyActivityContract.Presenter {
}
