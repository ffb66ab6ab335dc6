/*
 * Presenter for the coin-purchase screen. It sends an order id and token to the server and reports
 * the outcome back to the attached view. Its Retrofit and ErrorHandler are filled in by the
 * application's network component inside the constructor. The progress indicator is shown when the
 * request subscribes and hidden before either the success or the error callback.
 */
package com.garbetro.ytsocial.activities.buyCoin;

import android.content.Context;

import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BuyCoinActivityPresenter extends BasePresenter<BuyCoinActivityContract.View> implements
        BuyCoinActivityContract.Presenter {

    @Inject
    ErrorHandler errorHandler;
    @Inject
    Retrofit retrofit;

    private Context context;

    /**
     * The inject call must run here, because buyCoin dereferences retrofit and errorHandler, which
     * stay null until injection.
     */
    public BuyCoinActivityPresenter(Context context){
        this.context = context;
        MyApplication.getApp().getNetComponent().inject(this);
    }


    @Override
    public void buyCoin(String google_order_id, String token) {
        // The network call runs on the io scheduler, and its results are delivered on the Android
        // main thread so that view methods can touch the UI.
        retrofit.create(RestService.class)
                .buyCoin(google_order_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The isProgress check avoids showing a second indicator when one is
                        // already visible.
                        if (!getView().isProgress()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }
                        // The Integer from the response data is unboxed into the view's int credit
                        // parameter.
                        getView().onBuyCompleted(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }
                        // ErrorHandler turns the throwable into a view-level error, and it is
                        // given the same Retrofit instance the request used.
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
