/*
 * Fqa presenter that adds nothing to what BasePresenter provides.
 */
package com.garbetro.ytsocial.activities.fqa;

import com.garbetro.ytsocial.base.BasePresenter;

public class FqaActivityPresenter extends BasePresenter<FqaActivityContract.View> implements FqaActivityContract.Presenter {

}
