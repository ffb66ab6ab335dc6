package com.garbetro.ytsocial.utils;

import android.text.TextUtils;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.MyApplication;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Turns a failed call into a message for the view: the "message" of the backend's error body
 * where there is one, else a generic text.
 */
public class ErrorHandler {

    public String getError(Retrofit retrofit, Throwable e) {
        // Only HTTP failures that carry a response have a body to read; network errors and other
        // failures go straight to the generic text.
        if (e instanceof HttpException && ((HttpException) e).response() != null) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            if (body != null) {
                try {
                    // Parses the error body into ErrorBody with the Retrofit's own converter; a
                    // body that fails to parse throws and ends in the catch.
                    ErrorBody error = retrofit.<ErrorBody>responseBodyConverter(ErrorBody.class, new Annotation[0]).convert(body);
                    // Example: {"message":"x"} returns "x", while {} or {"message":""} falls
                    // through to the generic text.
                    if (error != null && !TextUtils.isEmpty(error.message)) {
                        return error.message;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Needs MyApplication to have been created, since the string comes from its context.
        return MyApplication.getContext().getString(R.string.something_went_wrong);
    }

    static class ErrorBody {
        String message;
    }
}
