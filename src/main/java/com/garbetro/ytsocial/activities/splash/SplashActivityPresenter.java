/*
 * Loads remote configuration on the splash screen and then routes the user. getConfigurations
 * sends device build properties, the GL renderer string and an emulator flag to the server. Unless
 * the returned YouTube API key is "stop", it caches three returned values and calls navigation,
 * which after one second opens the auth or home screen depending on the cached login state. The
 * retrofit and errorHandler fields are filled in the constructor and must be set before
 * getConfigurations runs.
 */
package com.garbetro.ytsocial.activities.splash;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;

import com.garbetro.ytsocial.base.BasePresenter;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.Constants;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.models.general.ConfigurationResponse;
import com.garbetro.ytsocial.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SplashActivityPresenter extends BasePresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {

    @Inject
    Retrofit retrofit;
    @Inject
    ErrorHandler errorHandler;
    /**
     * Used for CacheHelper lookups when saving configuration; navigation reads the cache through
     * the application instance instead.
     */
    private Context context;

    public SplashActivityPresenter(Context context){
        this.context = context;

        MyApplication.getApp().getNetComponent().inject(this);
    }

    @Override
    public void getConfigurations(){
        // These empty defaults are what the server receives for any value not read before an
        // exception.
        String product = "";
        String manufacturer = "";
        String brand = "";
        String device = "";
        String model = "";
        String hardware = "";
        String fingerprint = "";
        String gl = "";
        // Stops at the first failing lookup; the remaining values stay empty.
        try{
            product = Build.PRODUCT;
            manufacturer = Build.MANUFACTURER;
            brand = Build.BRAND;
            device = Build.DEVICE;
            model = Build.MODEL;
            hardware = Build.HARDWARE;
            fingerprint = Build.FINGERPRINT;

            final String glRenderer = GLES20.glGetString(GLES20.GL_RENDERER);

            // A null renderer string leaves gl empty.
            if(glRenderer != null){
                gl = glRenderer;
            }
        }catch (Exception ignored){

        }

        retrofit.create(RestService.class)
                .getConfiguration(product,manufacturer,brand,device,model,hardware,fingerprint,gl,Constants.isBlueStacks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<ConfigurationResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ConfigurationResponse> configurationResponse) {
                        // A key of "stop" makes onNext do nothing: nothing is cached and
                        // navigation never runs, so the splash stays open.
                        if(!configurationResponse.getData().getYoutubeApiKey().equals("stop")){
                            CacheHelper.getInstance(context).saveApiKey(configurationResponse.getData().getYoutubeApiKey());
                            CacheHelper.getInstance(context).saveWebKey(configurationResponse.getData().getYoutubeWebKey());
                            CacheHelper.getInstance(context).saveWebSystem(configurationResponse.getData().getYoutubeSystem());
                            // Navigation is scheduled only after all three values are saved.
                            navigation();
                        }
                    }

                    // A failed request shows its error and leaves the splash without navigating.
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
    public void navigation() {
        // new Handler() binds to the calling thread's looper, which is the main thread when called
        // from onNext. The one-second delay keeps the splash visible before routing. Login state
        // is read when the delay ends, not when navigation is called.
        new Handler().postDelayed(() -> {
            if (!CacheHelper.getInstance(MyApplication.getInstance()).isUserLoggedIn()) {
                getView().openAuthActivity();
            } else {
                getView().openHomeActivity();
            }
        }, 1000);
    }

}
