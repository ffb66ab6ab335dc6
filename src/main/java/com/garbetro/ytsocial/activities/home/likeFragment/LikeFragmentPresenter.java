/*
 * Runs the like screen's server calls and forwards each result to the attached view. The calls
 * fetch a "like" campaign, mark it completed or its video invalid, read the server clock for start
 * and end times, and run a fixed four-second wait. Each network call builds a RestService from the
 * injected Retrofit, subscribes on the io scheduler and observes on the main thread, so every View
 * callback runs on the UI thread. Progress is shown only when isProgress reports none and hidden
 * only when it reports one. Requests are independent, so the screen itself decides their order,
 * such as start time before end time.
 */
package com.garbetro.ytsocial.activities.home.likeFragment;

import android.content.Context;
import android.widget.Toast;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.ServerTime;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public class LikeFragmentPresenter extends BasePresenter<LikeFragmentContract.View> implements LikeFragmentContract.Presenter<LikeFragmentContract.View> {

    /**
     * Turns a failed request into the value passed to View.onError; set by the injection in the
     * constructor.
     */
    @Inject
    ErrorHandler errorHandler;

    @Inject
    Retrofit retrofit;

    private Context context;

    /**
     * Injection has to happen here, before any request: every method except doDummyCheck
     * dereferences retrofit, and most error paths use errorHandler.
     */
    LikeFragmentPresenter(Context context) {
        this.context = context;
        MyApplication.getApp().getNetComponent().inject(this);
    }


    @Override
    public void getCampaign() {
        // Asks for a campaign of type "like". The HTTP call runs on io, and results come back on
        // the main thread.
        retrofit.create(RestService.class).getCampaign("like")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Campaign>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Guarded by isProgress so an already reported progress state is left as
                        // it is.
                        if (!getView().isProgress()) getView().showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<Campaign> campaignBaseResponse) {
                        if (getView().isProgress()) getView().hideProgress();
                        getView().onCampaignFetched(campaignBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) getView().hideProgress();
                        // A 422 status shows the empty placeholder instead of an error. If e is
                        // not an HttpException, such as a timeout, the cast throws
                        // ClassCastException, which is swallowed, and control falls through to the
                        // generic onError path below.
                        try {
                            if (((HttpException) e).code() == 422) {
                                getView().showEmptyHolder();
                                return;
                            }
                        } catch (Exception ignored) {
                        }
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void completeCampaign(String campaignId) {
        // The path is built by concatenation: id "42" gives "campaigns/42/complete", and a null id
        // gives "campaigns/null/complete".
        retrofit.create(RestService.class).completeCampaign("campaigns/" + campaignId + "/complete")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Success leaves progress untouched; nothing was shown when this request
                        // started.
                        getView().onCampaignCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides any progress left visible by another request before the error is
                        // reported.
                        if (getView().isProgress()) getView().hideProgress();
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void campaignNotFound(String campaignId) {
        // Marks the campaign's video invalid at "campaigns/{id}/invalidVideo", with the path built
        // the same way as in completeCampaign.
        retrofit.create(RestService.class).invalidCampaign("campaigns/" + campaignId + "/invalidVideo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!getView().isProgress()) getView().showProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView().isProgress()) getView().hideProgress();
                        getView().invalidVideoSuccessful();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) getView().hideProgress();
                        // Failure shows a short toast instead of going through errorHandler and
                        // View.onError.
                        Toast.makeText(context, context.getString(R.string.error_while_marking), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getStartTime() {
        // Reads the clock from the server, not the device, and passes its timestamp straight to
        // onStartTimeFetched.
        retrofit.create(RestService.class).getServerTime()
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
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getEndTime(boolean hasLiked) {
        // Makes the same server time request as getStartTime. hasLiked is captured by the observer
        // and returned unchanged with the timestamp.
        retrofit.create(RestService.class).getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ServerTime>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServerTime serverTime) {
                        getView().onEndTimeFetched(serverTime.getTimestamp(), hasLiked);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error is reported here; progress state is not checked on this
                        // path.
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void doDummyCheck() {
        // Makes no network request. One value is emitted after a 4-second delay, which by default
        // runs on RxJava's computation scheduler, and is mapped to an empty string that onNext
        // ignores. Called at time t, onDummyChecked fires about t+4s on the main thread.
        Observable.just("true")
                .delay(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(sub -> "")
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!getView().isProgress()) {
                            // Shows the labelled progress only when none is reported. If one
                            // already is, that one stays and is still hidden when the delay ends.
                            getView().showProgressWithLabels(context.getString(R.string.wait_to_get_coins), context.getString(R.string.checking_latest_vids));
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (getView().isProgress()) getView().hideProgress();
                        getView().onDummyChecked();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) getView().hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
