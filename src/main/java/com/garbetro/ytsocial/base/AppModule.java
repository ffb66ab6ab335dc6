/*
 * Dagger module that hands out the Application it was constructed with, marked singleton within
 * its component.
 */
package com.garbetro.ytsocial.base;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
