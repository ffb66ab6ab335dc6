/*
 * Tests the subscribe flow of the Subscribe tab from start to finish. subscribeTab signs in and
 * has a second user add a sub campaign. It then sets the webview-account and overlay flags and
 * opens the tab, checking that its title names the video. subscribe replays the click, the overlay
 * countdown, the return to the app and the WebView's answer. tab finds the SubscribeFragment so
 * tests can reach its fields. Each test uses its own user and video names, because the server's
 * campaigns last across the tests in this class.
 */
package com.garbetro.ytsocial.activities.home.subscribeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** The Subscribe tab's job, signed in, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    /** Signs in as user, adds another user's subscribe campaign and opens home's Subscribe tab, which shows it. */
    private static ActivityController<HomeActivity> subscribeTab(String user, String videoId) {
        TestBackend.signInApp(user);
        // The campaign belongs to a separate owner account, so the signed-in user is never its
        // owner.
        TestBackend.addCampaign(TestBackend.signUp(user + "-owner"), "sub", videoId, 10, 1);
        // Both flags are set before the activity is built, so the first Subscribe click already
        // sees them. subscribe() depends on the WebActivity start and the overlay timer described
        // in its javadoc.
        CacheHelper.getInstance(MyApplication.getInstance()).saveWebviewAccount(true);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestBackend.idle(2000);
        ((TabLayout) home.get().findViewById(R.id.tabs)).getTabAt(2).select();
        TestBackend.idle(5000);
        assertEquals("Video " + videoId, ((TextView) home.get().findViewById(R.id.title_tv)).getText().toString());
        return home;
    }

    /**
     * Subscribe: the video opens under the overlay, whose timer runs out; back in the app the
     * subscription is checked in the WebView (home paused under it), whose answer is true.
     */
    private static void subscribe(ActivityController<HomeActivity> home) {
        home.get().findViewById(R.id.subscribe_btn).performClick();
        TestBackend.idle(1000);
        // Moves the main looper's clock 11 seconds ahead so the overlay's countdown runs out
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Pause, resume, pause mimics leaving for the video, coming back, and then losing the
        // foreground to the WebActivity. That is why home stays paused while the WebView answers.
        home.pause().resume().pause();
        // Builds WebActivity from the exact intent home started, so it receives the same extras.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        web.onBackPressed();
        // Back is pressed before the pending JavaScript callback is answered; "true" is the
        // subscribed answer named in the javadoc above.
        shadowOf((WebView) web.findViewById(R.id.web_view)).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        // Home resumes only after the WebView has answered, and the idle comes before any coins
        // are read.
        home.resume();
        TestBackend.idle(3000);
    }

    /**
     * Searches every fragment the manager holds rather than one container. It throws
     * AssertionError so a missing tab fails the test instead of returning null.
     */
    private static SubscribeFragment tab(ActivityController<HomeActivity> home) {
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubscribeFragment) return (SubscribeFragment) fragment;
        }
        throw new AssertionError("no Subscribe tab");
    }

    @Test
    public void subscribingPaysThePrizeThenTheEmptyServerShowsTheHolder() {
        ActivityController<HomeActivity> home = subscribeTab("earn1-sub", "subVideo1");
        String token = CacheHelper.getInstance(MyApplication.getInstance()).getToken();
        int before = TestBackend.coins(token);
        subscribe(home);

        // Exactly one coin more, both on the server and on the label.
        assertEquals(before + 1, TestBackend.coins(token));
        assertEquals(home.get().getString(R.string.home_coins, before + 1), ((TextView) home.get().findViewById(R.id.coins_tv)).getText().toString());
        // The next fetch finds no campaign (HTTP 422): the empty holder shows
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.no_campaign_container).getVisibility());
    }

    /** Without the server's clock, the start and the end of the subscription each show the error, and no coins are paid. */
    @Test
    public void failedServerTimeShowsItsErrorAndPaysNothing() {
        ActivityController<HomeActivity> home = subscribeTab("earn2-sub", "subVideo2");
        String token = CacheHelper.getInstance(MyApplication.getInstance()).getToken();
        // Completing the campaign on the server first means that nothing the app does afterwards
        // can earn from it.
        TestBackend.complete(token, tab(home).channel.getId()); // leaves no campaign to the other tests
        int before = TestBackend.coins(token);
        // The fail setting makes only this one call answer with an error. The finally puts the
        // setting back even if subscribe throws, so later tests still reach serverTime.
        TestBackend.server().set("fail", "GET general/serverTime");
        try {
            subscribe(home);
        } finally {
            TestBackend.server().set("fail", "");
        }
        // Counts the shown dialogs whose message view holds the server's error text. Dialogs with
        // no message view are skipped. Two are expected: one for the start and one for the end.
        int errors = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && "The server is unavailable.".equals(message.getText().toString())) errors++;
        }
        assertEquals(2, errors);
        // After both failures the fragment must also have left its progress state.
        assertFalse(tab(home).isProgress());
        assertEquals(before, TestBackend.coins(token));
    }

    /** A countdown started while another runs replaces it: the earlier one ends nothing. */
    @Test
    public void aNewCountdownReplacesTheRunningOne() {
        // The campaign is completed on the server, so this test only exercises showTimer and pays
        // nothing.
        SubscribeFragment tab = tab(subscribeTab("earn3-sub", "subVideo3"));
        TestBackend.complete(CacheHelper.getInstance(MyApplication.getInstance()).getToken(), tab.channel.getId()); // as above
        // The second timer starts 5 seconds after the first, and the check comes 6 seconds later,
        // 11 in all. For a countdown longer than 6 and no longer than 11 seconds, the first
        // timer's end is then due but the second's is not, so a still-visible timerContainer shows
        // the first did not hide it.
        tab.showTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tab.showTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, tab.timerContainer.getVisibility());
    }
}
