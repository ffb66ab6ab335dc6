/*
 * Keeps the process-wide instance in a static field so other classes can reach the component
 * through getApp without a Context. That static stays null until onCreate runs, so getApp,
 * getInstance and getContext must not be called earlier.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;
import android.content.Context;

import com.garbetro.ytsocial.BuildConfig;

/**
 * The application: builds the one Dagger component from AppModule and ApiModule when the process
 * starts. The backend base URL can be overridden with the system property "ytsocial.base_url".
 */
public class MyApplication extends Application {
    private static MyApplication app;
    private ApiComponent netComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so anything that reads the instance from onCreate
        // onward finds it.
        app = this;
        // The base URL property is read only once, here, so it must be set before the application
        // is created; changing it later does not affect this component.
        netComponent = DaggerApiComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule(System.getProperty("ytsocial.base_url", BuildConfig.BASE_URL)))
                .build();
    }

    public static MyApplication getApp() {
        return app;
    }

    public static MyApplication getInstance() {
        return app;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    public ApiComponent getNetComponent() {
        return netComponent;
    }
}
