/*
 * Presenter for AuthActivityContract.View with no behavior beyond BasePresenter.
 */
package com.garbetro.ytsocial.activities.auth;

import com.garbetro.ytsocial.base.BasePresenter;

public class AuthActivityPresenter extends BasePresenter<AuthActivityContract.View> implements AuthActivityContract.Presenter {
}
