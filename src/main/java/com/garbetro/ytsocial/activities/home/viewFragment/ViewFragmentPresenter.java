/*
 * Drives the campaign-viewing screen by issuing REST calls through the injected Retrofit client
 * and routing each result back to the attached view. Every request is subscribed on the IO
 * scheduler and observed on the Android main thread, so all view callbacks run on the UI thread.
 * Campaign fetches turn an HTTP 422 into the empty holder and hand every other failure to the
 * ErrorHandler, while completion and the two server-time calls report all errors directly. The
 * retrofit and errorHandler fields must be filled in the constructor before any request method is
 * called.
 */
package com.garbetro.ytsocial.activities.home.viewFragment;

import android.content.Context;

import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.ServerTime;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public class ViewFragmentPresenter extends BasePresenter<ViewFragmentContract.View> implements ViewFragmentContract.Presenter {

    /**
     * Filled through the network component during construction; each request builds a fresh
     * RestService proxy from it.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Turns any failure not handled as a 422 into the value passed to the view's onError.
     */
    @Inject
    ErrorHandler errorHandler;
    private Context context;

    ViewFragmentPresenter(Context context) {
        this.context = context;

        // Must run before any request method, since every one of them dereferences retrofit and
        // errorHandler.
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @Override
    public void getCampaign(){
        // Asks for a campaign of type "view"; the loading indicator is shown on subscribe and
        // hidden on the first response or on error.
        retrofit.create(RestService.class)
                .getCampaign("view")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Campaign>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The isProgress check keeps an indicator that is already visible from
                        // being shown a second time.
                        if (!getView().isProgress()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<Campaign> campaignBaseResponse) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }

                        getView().onCampaignFetched(campaignBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }

                        // A 422 status switches the view to its empty holder instead of an error.
                        // Any throwable that is not an HttpException, such as an IOException from
                        // a dropped connection, fails the cast; the ClassCastException is
                        // swallowed, so the code falls through to the generic error path.
                        try {
                            if (((HttpException) e).code() == 422) {
                                getView().showEmptyHolder();

                                return;
                            }
                        }catch (Exception ignored){

                        }

                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCampaignWithoutProgress() {

    // Same request and error handling as getCampaign, but it never touches the progress indicator,
    // so a visible indicator stays as it was.
    retrofit.create(RestService.class)
            .getCampaign("view")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new Observer<BaseResponse<Campaign>>() {
                @Override
                public void onSubscribe(Disposable d) {


                }

                @Override
                public void onNext(BaseResponse<Campaign> campaignBaseResponse) {

                    getView().onCampaignFetched(campaignBaseResponse.getData());
                }

                @Override
                public void onError(Throwable e) {

                    try {
                        // Same 422 check as getCampaign: a non-HTTP failure fails the cast and
                        // falls through to onError.
                        if (((HttpException) e).code() == 422) {
                            getView().showEmptyHolder();

                            return;
                        }
                    }catch (Exception ignored){

                    }

                    getView().onError(errorHandler.getError(retrofit, e));
                }

                @Override
                public void onComplete() {

                }
            });
        }

        @Override
        public void completeCampaign(String campaignId,boolean autoPlay){

        // The path is built from the id. For example, id "42" with autoPlay true gives
        // "campaigns/42/complete?autoPlay=true", and with autoPlay false gives
        // "campaigns/42/complete".
        retrofit.create(RestService.class)
                .completeCampaign("campaigns/" + campaignId + "/complete"+(autoPlay ? "?autoPlay=true" : ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!getView().isProgress()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }

                        // The response body is ignored; any emitted value counts as success.
                        getView().onCampaignCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }

                        // Unlike the campaign fetches, a 422 here gets no special case and is
                        // reported as an ordinary error.
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

        @Override
        public void getStartTime() {

        // Fetches the current server time and passes its timestamp to onStartTimeFetched; no
        // progress indicator is shown.
        retrofit.create(RestService.class)
                .getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ServerTime>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ServerTime serverTime) {

                        getView().onStartTimeFetched(serverTime.getTimestamp());


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go straight to the view without touching the progress state.
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        }

        @Override
        public void getEndTime() {
        // Same request as getStartTime; only the callback differs, so each value is a separate
        // server reading taken when its method is called.
        retrofit.create(RestService.class)
                .getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ServerTime>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ServerTime serverTime) {
                        getView().onEndTimeFetched(serverTime.getTimestamp());

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        }

}
