/*
 * signIn builds one Observable. The request runs on an io thread, and observeOn moves both the
 * map, which writes the session to CacheHelper, and the subscriber onto the main thread, so the
 * cache is written before the subscriber sees the user. getError turns a failure from the same
 * Retrofit into a message for the view.
 */
package com.garbetro.ytsocial.utils;

import android.content.Context;

import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.base.RestService;
import com.garbetro.ytsocial.models.general.User;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Signs the Google account in at the backend (auth/google) and keeps the session in CacheHelper:
 * the token from the "Authorization" response header, the user, the channel id and the account.
 */
public class AuthHelper {
    @Inject
    Retrofit retrofit;
    private Context context;

    public AuthHelper(Context context) {
        this.context = context;
        // Retrofit has to be injected here, before signIn uses it.
        MyApplication.getApp().getNetComponent().inject(this);
    }

    public Observable<User> signIn(GoogleSignInAccount account) {
        return retrofit.create(RestService.class).auth(account.getIdToken(), account.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // auth() hands back non-2xx replies as values; they fail here like other calls.
                    if (!response.isSuccessful()) throw new HttpException(response);
                    CacheHelper cacheHelper = CacheHelper.getInstance(context);
                    // The token comes from the response header, not the body; a missing header is
                    // passed on as null.
                    cacheHelper.saveToken(response.headers().get("Authorization"));
                    cacheHelper.saveUser(response.body().getData());
                    cacheHelper.saveChannelId(account.getId());
                    cacheHelper.saveGoogleAccount(account.getAccount());
                    // Emits the same user object that was just saved.
                    return response.body().getData();
                });
    }

    public String getError(Throwable e) {
        // Passes this Retrofit so error bodies are read with the same converter as normal replies.
        return new ErrorHandler().getError(retrofit, e);
    }
}
