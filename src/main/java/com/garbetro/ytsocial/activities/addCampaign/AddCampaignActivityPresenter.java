/*
 * Sends a new campaign to the backend and reports the outcome to the attached View. addCampaign
 * packs its nine String arguments into a form map and sends it through RestService on the injected
 * default Retrofit instance. It shows the View's progress indicator on subscribe and hides it on
 * the first response or on error. Success calls onCampaignAdded, and failure passes the message
 * built by ErrorHandler to onError.
 */
package com.garbetro.ytsocial.activities.addCampaign;

import android.content.Context;

import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Retrofit;

public class AddCampaignActivityPresenter extends BasePresenter<AddCampaignActivityContract.View>
        implements AddCampaignActivityContract.Presenter {
    @Inject
    Retrofit retrofit;
    @Inject
    @Named("youtube")
    Retrofit retrofitYt;
    @Inject
    ErrorHandler errorHandler;
    private Context context;

    public AddCampaignActivityPresenter(Context context) {
        this.context = context;
        // Injection runs in the constructor, so retrofit and errorHandler are set before any call
        // to addCampaign.
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @Override
    public void addCampaign(String videoId, String title, String url, String type, String time, String target, String prize, String videoChannelId, String cost) {
        // Keys are the field names the endpoint receives; the argument named url goes out under
        // the key image.
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("title", title);
        params.put("image", url);
        params.put("type", type);
        params.put("time", time);
        params.put("target", target);
        params.put("prize", prize);
        params.put("cost", cost);
        params.put("videoChannelId", videoChannelId);
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the View is only touched from the UI thread.
        retrofit
                .create(RestService.class)
                .addCampaign(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The isProgress checks keep show and hide from being repeated when the
                        // indicator is already in that state.
                        if (!getView().isProgress())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(Object response) {
                        // Any emitted value counts as success; the response body is not read.
                        if (getView().isProgress())
                            getView().hideProgress();
                        getView().onCampaignAdded();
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
