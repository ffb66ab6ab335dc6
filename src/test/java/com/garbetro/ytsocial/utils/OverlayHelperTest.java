/*
 * Checks OverlayHelper under Robolectric with overlay permission granted. It verifies that each
 * builder setter reaches the view or intent it feeds, and that a timer's finished state belongs to
 * one overlay alone. Both tests use a plain Activity, so no app screen is involved.
 */
package com.garbetro.ytsocial.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OverlayHelperTest {
    @Test
    public void builderArgumentsReachTheirFields() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With web mode on, build() has already started an activity by the time it returns, and
        // getNextStartedActivity then reads that intent.
        OverlayHelper helper = new OverlayHelper.OverlayBuilder(activity).setVideoId("vid").setCoinText("7").setSeconds(30)
                .setDescText("desc").setWebMode(true).setActionType("subs").setButtonText("back").build();
        assertEquals("7", helper.overlayCoinTv.getText().toString());
        assertEquals("desc", helper.overlayDescTv.getText().toString());
        assertEquals("back", helper.overlayBtn.getText().toString());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("subs", web.getStringExtra("type"));
        // The url is derived from the video id alone, so "vid" must appear as the youtu.be path.
        assertEquals("https://youtu.be/vid?app=desktop", web.getStringExtra("url"));
    }

    @Test
    public void aNewOverlayIsNotFinishedBeforeItsOwnCountdown() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        OverlayHelper.OverlayBuilder builder = new OverlayHelper.OverlayBuilder(activity).setVideoId("vid").setCoinText("1")
                .setSeconds(10).setDescText("desc").setActionType("subs").setButtonText("back");
        OverlayHelper first = builder.build();
        // Idling 11 seconds passes the 10 given to setSeconds, so the first overlay's timer must
        // be finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(first.isTimerFinished());
        // A second build from the same builder, made after the first overlay finished, must start
        // unfinished, which shows the finished state is not carried between instances.
        assertFalse(builder.build().isTimerFinished());
    }
}
