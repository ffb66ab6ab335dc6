/*
 * Fetches a prize amount from the server and hands it to the win screen's view. The constructor
 * stores the context and fills the injected Retrofit and error-handler fields, so getPrize may
 * only be called after construction. The request runs on an IO thread and its callbacks on the
 * main thread. The view's progress indicator is shown when the request subscribes and hidden when
 * either a result or an error arrives.
 */
package com.garbetro.ytsocial.activities.win;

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

public class WinActivityPresenter extends BasePresenter<WinActivityContract.View> implements WinActivityContract.Presenter{

    @Inject
    ErrorHandler errorHandler;

    @Inject
    Retrofit retrofit ;

    private Context context;

    WinActivityPresenter(Context context) {
        this.context = context;
        // Populates the @Inject fields through the application's network component; until this
        // call returns, retrofit and errorHandler are still null.
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @Override
    public void getPrize() {
        // Builds a new RestService proxy on every call, then subscribes so the network call starts
        // immediately.
        retrofit.create(RestService.class).shakeWin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the indicator only if it is not already visible, so an indicator
                        // left up by another request is not shown a second time.
                        if(!getView().isProgress()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if(getView().isProgress()) {
                            getView().hideProgress();
                        }
                        // The response data must be non-null, because this Integer is unboxed to
                        // an int for onPrizeFetched.
                        getView().onPrizeFetched(response.getData());


                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView().isProgress()) {
                            getView().hideProgress();
                        }
                        // Turns the throwable into the view's error form; the handler receives the
                        // same Retrofit instance that made the call.
                        getView().onError(errorHandler.getError(retrofit,e));
                    }

                    // Completion needs no handling because onNext has already updated the view.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
