/*
 * Sends a two-argument request through RestService.beVip and shows its outcome on the attached
 * View. The call runs on the io scheduler, with callbacks on the main thread. The View's progress
 * indicator is shown on subscribe and hidden on the first response or on error. Success calls
 * onVipRequestSuccessful, and failure passes ErrorHandler's message to onError.
 */
package com.garbetro.ytsocial.activities.beVip;

import android.content.Context;

import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BeVipActivityPresenter extends BasePresenter<BeVipActivityContract.View>
        implements BeVipActivityContract.Presenter {
    @Inject
    Retrofit retrofit;
    @Inject
    ErrorHandler errorHandler;
    private Context context;

    public BeVipActivityPresenter(Context context) {
        this.context = context;
        // Injection in the constructor sets retrofit and errorHandler before beVip can be called.
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @Override
    public void beVip(String id, String type) {
        retrofit
                .create(RestService.class)
                .beVip(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!getView().isProgress())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(Object response) {
                        // Any emitted value counts as success; the body is ignored.
                        if (getView().isProgress())
                            getView().hideProgress();
                        getView().onVipRequestSuccessful();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress())
                            getView().hideProgress();
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
