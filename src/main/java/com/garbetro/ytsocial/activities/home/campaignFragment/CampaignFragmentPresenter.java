/*
 * Loads and deletes campaigns and fetches the server time for the campaign fragment, calling a
 * Retrofit RestService and forwarding the results to the attached view. Each call runs on the io
 * scheduler and reports back on the Android main thread. The list and delete requests share the
 * view's progress indicator and report failures through the view's onError with a generic message,
 * while the server time request only shows a toast when it fails.
 */
package com.garbetro.ytsocial.activities.home.campaignFragment;

import android.content.Context;
import android.widget.Toast;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.ServerTime;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class CampaignFragmentPresenter extends BasePresenter<CampaignFragmentContract.View> implements CampaignFragmentContract.Presenter {

    /**
     * Set by Dagger inside the constructor, so no request can run before that injection.
     */
    @Inject
    Retrofit retrofit;

    private Context context;


    CampaignFragmentPresenter(Context context) {
        this.context = context;
        // Injection fills retrofit; without it, every request method would fail on a null field.
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @Override
    public void getCampaigns() {
        // Requests campaigns with the fixed argument "me", and the result comes wrapped in a
        // BaseResponse whose data is the list.
        retrofit.create(RestService.class).getMyCampaigns("me").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<BaseResponse<ArrayList<Campaign>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Skipping the show call when the indicator is already visible keeps overlapping
                // list and delete requests from stacking it.
                if (!getView().isProgress()) {
                    getView().showProgress();
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<Campaign>> campaignsResponse) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                getView().onCampaignsFetched(campaignsResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                // The throwable is discarded, so the view always gets the same
                // something_went_wrong text.
                getView().onError(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteCampaign(String campaignId,final int position) {
        retrofit.create(RestService.class).deleteCampaign(campaignId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<BaseResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!getView().isProgress()) {
                    getView().showProgress();
                }
            }

            @Override
            public void onNext(BaseResponse<Integer> deleteResponse) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                getView().onCampaignDeleted(position,deleteResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                getView().onError(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getServerTime() {
        // Uses no progress indicator, and on error it only shows a toast, so the view is never
        // told of the failure.
        retrofit.create(RestService.class).getServerTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<ServerTime>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ServerTime timeResponse) {
                getView().onServerTimeFetched(timeResponse.getTimestamp());
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context,context.getString(R.string.error_while_fetching_video_infos),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
