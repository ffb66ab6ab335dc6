package com.garbetro.ytsocial.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class OverlayHelperTest {
    @Test
    public void builderArgumentsReachTheirFields() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        OverlayHelper helper = new OverlayHelper.OverlayBuilder(activity).setVideoId("vid").setCoinText("7").setSeconds(30)
                .setDescText("desc").setWebMode(true).setActionType("subs").setButtonText("back").build();
        assertEquals("7", helper.overlayCoinTv.getText().toString());
        assertEquals("desc", helper.overlayDescTv.getText().toString());
        assertEquals("back", helper.overlayBtn.getText().toString());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("subs", web.getStringExtra("type"));
        assertEquals("https://youtu.be/vid?app=desktop", web.getStringExtra("url"));
    }
}
