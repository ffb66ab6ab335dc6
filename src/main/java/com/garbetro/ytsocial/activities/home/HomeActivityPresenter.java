/*
 * Runs the home screen's three network requests through a Retrofit RestService and hands each
 * result to the attached view. Every request subscribes on the io scheduler and delivers its
 * callbacks on the Android main thread, so view calls and toasts happen on the UI thread. The
 * profile and ad prize requests share the view's progress indicator, showing it on subscribe and
 * hiding it on the result or the error, while the server time request leaves progress alone.
 */
package com.garbetro.ytsocial.activities.home;

import android.content.Context;
import android.widget.Toast;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.models.general.ServerTime;
import com.garbetro.ytsocial.models.general.User;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class HomeActivityPresenter extends BasePresenter<HomeActivityContract.View> implements HomeActivityContract.Presenter {

    /**
     * Supplied by the network component in the constructor; each request creates a fresh
     * RestService proxy from it.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    ErrorHandler errorHandler;

    /**
     * Used only for string lookups and toasts when a request fails.
     */
    private Context context;

    HomeActivityPresenter(Context context) {
        this.context = context;
        // Fills retrofit and errorHandler, which every request method below relies on.
        MyApplication.getApp().getNetComponent().inject(this);
    }


    @Override
    public void getServerTime() {
        // A failure only shows a toast, so the view never gets onServerTimeFetched or onError for
        // this request.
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

    @Override
    public void getAdPrize() {
        retrofit.create(RestService.class).videoWatched().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<BaseResponse<Double>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The isProgress check keeps an overlapping request from showing the indicator a
                // second time.
                if (!getView().isProgress()) {
                    getView().showProgress();
                }
            }

            @Override
            public void onNext(BaseResponse<Double> adPrize) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                // getData unwraps the BaseResponse, and the prize reaches the view only after the
                // indicator is hidden.
                getView().onAdPrizeFetched(adPrize.getData());
            }

            @Override
            public void onError(Throwable e) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                // errorHandler.getError, given retrofit and the throwable, produces the message
                // the view shows through onError.
                getView().onError(errorHandler.getError(retrofit, e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getProfile() {
        retrofit.create(RestService.class).profile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<BaseResponse<User>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!getView().isProgress()) {
                    getView().showProgress();
                }
            }

            @Override
            public void onNext(BaseResponse<User> baseResponse) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                getView().onProfileFetched(baseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                if (getView().isProgress()) {
                    getView().hideProgress();
                }
                // Unlike getAdPrize, a profile failure shows a toast instead of calling the view's
                // onError.
                Toast.makeText(context,context.getString(R.string.error_fetching_prize),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
