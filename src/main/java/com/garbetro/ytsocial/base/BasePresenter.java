/*
 * Base presenter that holds one view reference between attachView and detachView, plus a string
 * emptiness helper for subclasses.
 */
package com.garbetro.ytsocial.base;

import android.text.TextUtils;

/**
 * Holds the attached view between attachView and detachView.
 */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {
    private V mvpView;

    @Override
    public void attachView(V mvpview) {
        this.mvpView = mvpview;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    @Override
    public V getView() {
        // Null before attachView and after detachView, so asynchronous callbacks must check it
        // before use.
        return mvpView;
    }

    @Override
    public boolean isEmpty(String data) {
        // True for both null and "".
        return TextUtils.isEmpty(data);
    }
}
