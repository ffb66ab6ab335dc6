/*
 * Runs three resets before MyApplication.onCreate so that the base class starts from them: it sets
 * ANDROID_ID, clears the CacheHelper singleton field and sets ButterKnife's debounce flag back to
 * enabled.
 */
package com.garbetro.ytsocial.base;

import android.provider.Settings;

import java.lang.reflect.Field;

/**
 * The app's MyApplication as Robolectric runs it (Robolectric picks "Test" + the manifest's
 * application class by itself), made to start like a fresh process on a device: the device has the
 * ANDROID_ID that ApiModule sends as the device-id header (Robolectric leaves it unset), and no
 * CacheHelper instance is left over from the previous test's application, nor ButterKnife's click
 * debounce left shut by a click whose re-enabling post the previous test's looper dropped
 * (Robolectric keeps the classes, and so their static fields, from test to test).
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        try {
            Field instance = CacheHelper.class.getDeclaredField("objectCache");
            instance.setAccessible(true);
            instance.set(null, null);
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            // If a field is renamed in CacheHelper or ButterKnife, the error surfaces here and the
            // application fails to start in every test.
            throw new IllegalStateException(e);
        }
        // super.onCreate runs last, so whatever it does already sees the device ID and the reset
        // statics.
        super.onCreate();
    }
}
