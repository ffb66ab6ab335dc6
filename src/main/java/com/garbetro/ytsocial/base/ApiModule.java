/*
 * Builds the networking and utility singletons for the dependency graph. An HTTP cache and a
 * CacheHelper feed the main OkHttpClient. That client retries failed calls and stamps each request
 * with JSON, language, version, token and device headers before Retrofit uses it with the base URL
 * passed to the constructor. A second, "youtube"-named client and Retrofit share the cache,
 * timeouts and retry policy. They keep cookies in memory and add no headers. The module also
 * provides Gson, GeneralUtils, SecurityUtils, a progress HUD and an ErrorHandler, each as a
 * singleton.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.garbetro.ytsocial.BuildConfig;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.utils.ErrorHandler;
import com.garbetro.ytsocial.utils.GeneralUtils;
import com.garbetro.ytsocial.utils.NetworkUtils;
import com.garbetro.ytsocial.utils.SecurityUtils;

import dagger.Provides;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
class ApiModule {

     /**
      * Base URL for the main Retrofit instance; it is set once in the constructor and read when
      * provideRetrofit runs.
      */
     String mBaseUrl;

    ApiModule(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB on-disk limit in the app's cache directory
        // that both clients share.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    CacheHelper provideCacheHelper(Application application) {
        return new CacheHelper(application);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts slightly malformed JSON instead of failing the call.
        gsonBuilder.setLenient();
        // Maps Java field names to snake-case JSON keys, for example a field named userName is
        // read from the key user_name.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient(Cache cache, final CacheHelper cacheHelper) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A read timeout of 15 s and a write timeout of 70 s; the longer write timeout covers slow
        // request bodies.
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(70000, TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // With level NONE the logging interceptor stays in the chain but writes nothing; raise the
        // level to see traffic.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.cache(cache);
        builder.addInterceptor(logging);
        // Retries a failed call up to three times with a growing pause: attempt 1 fails and waits
        // 3000 ms, attempt 2 fails and waits 6000 ms, and a failure on attempt 3 is rethrown, so
        // the longest wait is 9 s plus the time spent on the calls.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            for (int tryCount = 1; tryCount <= 3; tryCount++) {
                try {
                    return chain.proceed(request);
                } catch (Exception e) {
                    // retry for network failure
                    if (!NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
                        // When the device is offline, retrying cannot help, so the error goes
                        // straight to the caller.
                        throw e;
                    }

                    // A cancelled call reports the message "Canceled"; it is rethrown so that a
                    // cancel is not turned into more attempts.
                    if ("Canceled".equalsIgnoreCase(e.getMessage())) {
                        throw e;
                    }
                    if (tryCount >= 3) {
                        throw e;
                    }

                    try {
                        // This sleep blocks the calling thread, so retries must run off the main
                        // thread, as the RxJava callers do with Schedulers.io().
                        Thread.sleep(3000 * tryCount);
                    } catch (InterruptedException interruptedException) {
                        // intercept may only throw IOException, so the checked
                        // InterruptedException is wrapped in an unchecked exception.
                        throw new RuntimeException(interruptedException);
                    }
                }
            }
            // Reached only if the loop ends without returning; the tryCount >= 3 check rethrows on
            // the third failure first.
            return null;
        });
        String devId;
        try {
            // Reads the device's ANDROID_ID once, when the client is built; if the lookup throws,
            // an empty string is sent instead.
            devId = Settings.Secure.getString(MyApplication.getInstance()
                            .getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            devId = "";
        }
        // Copied into a final local because the lambda below can only capture a variable that is
        // effectively final.
        final String deviceId = devId;
        // Added after the retry interceptor, so it runs inside each attempt and re-applies the
        // headers to the original request every time.
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder().build();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("lang", Locale.getDefault().getLanguage());
            requestBuilder.addHeader("version", String.valueOf(BuildConfig.VERSION_CODE));
            // The token is read on each request, so a new token takes effect without rebuilding
            // the client; with no token the header is sent empty.
            requestBuilder.addHeader("Authorization", !TextUtils.isEmpty(cacheHelper.getToken())
                    ? cacheHelper.getToken() : "");
            // header replaces any existing device-id value, whereas addHeader above appends, so a
            // request that already carries those headers would send them twice.
            requestBuilder.header("device-id", deviceId);
            return chain.proceed(requestBuilder.build());
        });

        return builder.build();
    }

    @Provides
    @Singleton
    @Named("youtube")
    OkHttpClient provideOkhttpClientYoutube(Cache cache, CacheHelper cacheHelper) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(70000, TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Cookies live only in memory for this client's lifetime, and the client is a singleton,
        // so they persist until the process ends.
        builder.cookieJar(new SessionCookieJar());
        builder.cache(cache);
        builder.addInterceptor(logging);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            for (int tryCount = 1; tryCount <= 3; tryCount++) {
                try {
                    return chain.proceed(request);
                } catch (Exception e) {
                    // retry for network failure
                    if (!NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
                        throw e;
                    }

                    if ("Canceled".equalsIgnoreCase(e.getMessage())) {
                        throw e;
                    }
                    if (tryCount >= 3) {
                        throw e;
                    }

                    try {
                        Thread.sleep(3000 * tryCount);
                    } catch (InterruptedException interruptedException) {
                        throw new RuntimeException(interruptedException);
                    }
                }
            }
            return null;
        });
        // Passes the request on unchanged apart from rebuilding it.
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        });

        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(
            Gson gson,
            OkHttpClient okHttpClient) {
        // Default Retrofit, which parses responses with the shared Gson, exposes calls as RxJava 2
        // types and sends them through the header-adding client.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(mBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    @Named("youtube")
    Retrofit provideRetrofitYoutube(Gson gson,
                                    @Named("youtube") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("ytsocial.youtube_url", "https://www.googleapis.com/youtube/v3/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    GeneralUtils provideGeneralUtils(Application application) {
        return new GeneralUtils(application);
    }

    @Provides
    @Singleton
    SecurityUtils provideSecurityUtils(Application application) {
        return new SecurityUtils(application);
    }

    @Provides
    @Singleton
    KProgressHUD provideProgress(Application context) {
        // One shared HUD that users cannot dismiss, dims the screen by 50% and shows the localized
        // loading label.
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(context.getString(R.string.loading))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Provides
    @Singleton
    ErrorHandler provideErrorHandler(Application application) {
        return new ErrorHandler();
    }

    /**
     * Stores every received cookie in one list and returns the whole list for any request URL.
     */
    private static class SessionCookieJar implements CookieJar {


        private List<Cookie> cookies = new ArrayList<>();

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Appends without replacing, so a cookie received again is stored twice.
            this.cookies.addAll(cookies);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return (cookies != null) ? cookies : Collections.<Cookie>emptyList();
        }
    }
}
