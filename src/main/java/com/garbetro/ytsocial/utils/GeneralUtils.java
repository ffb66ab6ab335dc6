/*
 * Converts dp to pixels with the Application's display density.
 */
package com.garbetro.ytsocial.utils;

import android.app.Application;

/**
 * Small app-wide helpers, injected as a singleton.
 */
public class GeneralUtils {
    private final Application application;

    public GeneralUtils(Application application) {
        this.application = application;
    }

    /**
     * Scales by density and rounds: 16 dp at density 2.75 gives 44 px, and at 1.5 gives 24 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * application.getResources().getDisplayMetrics().density);
    }
}
