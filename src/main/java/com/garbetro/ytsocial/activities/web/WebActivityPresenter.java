/*
 * Presenter for the web screen; it adds nothing to the inherited base presenter behaviour.
 */
package com.garbetro.ytsocial.activities.web;

import com.garbetro.ytsocial.base.BasePresenter;

public class WebActivityPresenter extends BasePresenter<WebActivityContract.View> implements WebActivityContract.Presenter{
}
