/*
 * Presenter for the campaign-detail screen, with two independent network requests. One loads a
 * campaign by slug, and the other posts a user report. Each request is sent through the injected
 * Retrofit on the io scheduler, and its results are handled on the main thread. The progress
 * indicator is shown on subscribe and hidden before the outcome is delivered. The two requests
 * handle failure differently: a failed fetch shows a toast through the stored context, while a
 * failed report goes to the view's onError.
 */
package com.garbetro.ytsocial.activities.campaignDetail;

import android.content.Context;
import android.widget.Toast;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class CampaignDetailActivityPresenter extends BasePresenter<CampaignDetailActivityContract.View> implements
        CampaignDetailActivityContract.Presenter {

    @Inject
    ErrorHandler errorHandler;
    @Inject
    Retrofit retrofit;

    private Context context;

    /**
     * Injection happens here, so both request methods rely on this constructor having run before
     * they dereference retrofit.
     */
    public CampaignDetailActivityPresenter(Context context){
        this.context = context;
        MyApplication.getApp().getNetComponent().inject(this);
    }


    @Override
    public void getCampaignDetails(String slug) {
        // A new RestService proxy is created for each call, and the slug is passed through
        // unchanged.
        retrofit.create(RestService.class)
                .getCampaignById(slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Campaign>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!getView().isProgress()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<Campaign> response) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }
                        // The campaign from the response data goes to the view as it is, without
                        // any null check in this method.
                        getView().onCampaignFetched(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }
                        // A failed fetch shows a short toast with a generic string instead of
                        // passing the throwable to errorHandler.
                        Toast.makeText(context, context.getString(R.string.error_fetching_data), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void reportUser(String userSlug, String message) {
        // The report endpoint path is built from the slug. For example, slug "abc" gives
        // "users/abc/report". The message is sent as the second argument.
        retrofit.create(RestService.class)
                .reportUser("users/" + userSlug + "/report", message)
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
                    public void onNext(Object response) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }
                        getView().onReportSuccessful();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView().isProgress()) {
                            getView().hideProgress();
                        }
                        // A failed report is mapped through ErrorHandler with the same Retrofit
                        // instance and shown through the view's onError.
                        getView().onError(errorHandler.getError(retrofit, e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
