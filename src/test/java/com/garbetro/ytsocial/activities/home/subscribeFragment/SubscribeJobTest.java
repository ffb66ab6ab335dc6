package com.garbetro.ytsocial.activities.home.subscribeFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.TestBackend;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.web.WebActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** The Subscribe tab's job, signed in, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    @Test
    public void subscribingPaysThePrizeThenTheEmptyServerShowsTheHolder() {
        TestBackend.signInApp("earn1-sub");
        TestBackend.addCampaign(TestBackend.signUp("earn1-sub-owner"), "sub", "subVideo1", 10, 1);
        CacheHelper cache = CacheHelper.getInstance(MyApplication.getInstance());
        cache.saveWebviewAccount(true);
        String token = cache.getToken();
        int before = TestBackend.coins(token);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestBackend.idle(2000);
        ((TabLayout) home.get().findViewById(R.id.tabs)).getTabAt(2).select();
        TestBackend.idle(5000);
        assertEquals("Video subVideo1", ((TextView) home.get().findViewById(R.id.title_tv)).getText().toString());

        // Subscribe: the video opens under the overlay, whose timer runs out; back in the app the
        // subscription is checked in the WebView (home paused under it), whose answer is true
        home.get().findViewById(R.id.subscribe_btn).performClick();
        TestBackend.idle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        home.pause().resume().pause();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        web.onBackPressed();
        shadowOf((WebView) web.findViewById(R.id.web_view)).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        home.resume();
        TestBackend.idle(3000);

        assertEquals(before + 1, TestBackend.coins(token));
        assertEquals(home.get().getString(R.string.home_coins, before + 1), ((TextView) home.get().findViewById(R.id.coins_tv)).getText().toString());
        // The next fetch finds no campaign (HTTP 422): the empty holder shows
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.no_campaign_container).getVisibility());
    }
}
