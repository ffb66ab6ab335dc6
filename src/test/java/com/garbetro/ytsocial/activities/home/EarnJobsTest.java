/*
 * Checks the earning flows on home's View and Like tabs with Robolectric. A second user's campaign
 * is put on the TestBackend server, and the signed-in user opens it, taps watch or like and comes
 * back. The server balance, the cached coins and the coins label are then compared. Leaving the
 * app is simulated by pause and resume on the HomeActivity controller. Like tasks also pass
 * through WebActivity's WebView, whose JavaScript results are fed by hand. Campaigns meant to pay
 * use time 10, which pays 1 coin, and time 60 is used where nothing should be paid.
 */
package com.garbetro.ytsocial.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.TestBackend;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The View and Like tabs' jobs: signed in, another user's campaign on the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class EarnJobsTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    private static int coins() {
        return TestBackend.coins(CacheHelper.getInstance(MyApplication.getInstance()).getToken());
    }

    /** Signs in, adds another user's campaign and opens home on the tab of its type, which shows it. */
    private static ActivityController<HomeActivity> home(String user, String type, String videoId, int time) {
        TestBackend.signInApp(user);
        // The campaign's owner is a separate signed-up user named after the earner with -owner
        // appended, and its target is 1.
        TestBackend.addCampaign(TestBackend.signUp(user + "-owner"), type, videoId, time, 1);
        // Overlay permission is granted before home is built, since the like check runs from an
        // overlay's timer.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestBackend.idle(10000);
        ((TabLayout) home.get().findViewById(R.id.tabs)).getTabAt(type.equals("view") ? 0 : 1).select();
        TestBackend.idle(10000);
        assertEquals("Video " + videoId, ((TextView) home.get().findViewById(R.id.title_tv)).getText().toString());
        return home;
    }

    /** Taps the task's button, does what the user does meanwhile, and comes back to the app. */
    private static void leaveAndReturn(ActivityController<HomeActivity> home, int button, Runnable away) throws InterruptedException {
        home.get().findViewById(button).performClick();
        TestBackend.idle(1000);
        away.run();
        // Pause then resume stands for leaving the app and returning, which triggers the task's
        // check.
        home.pause().resume();
        if (button == R.id.like_btn) Thread.sleep(4200); // the like's check takes four seconds
        TestBackend.idle(3000);
    }

    /** The WebActivity the last tap opened. */
    private static WebView web(ActivityController<HomeActivity> home) {
        // Builds the WebActivity from the intent the last tap started and returns its web_view.
        return Robolectric.buildActivity(WebActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get().findViewById(R.id.web_view);
    }

    private static void assertPaid(ActivityController<HomeActivity> home, int before) {
        // The task pays 1 coin, checked on the server and in the formatted coins label.
        assertEquals(before + 1, coins());
        assertEquals(home.get().getString(R.string.home_coins, before + 1), ((TextView) home.get().findViewById(R.id.coins_tv)).getText().toString());
    }

    @Test
    public void watchedVideoPaysItsPrize() throws Exception {
        ActivityController<HomeActivity> home = home("earn-view", "view", "viewVideo1", 10);
        int before = coins();
        leaveAndReturn(home, R.id.watch_btn, () -> { });
        assertPaid(home, before);
    }

    @Test
    public void tooEarlyReturnPaysNothing() throws Exception {
        ActivityController<HomeActivity> home = home("earn-early", "view", "viewVideo2", 60);
        int before = coins();
        // A time of 60 cannot be met by a return about a second later, so a didnt_watch_all toast
        // shows and nothing is paid.
        leaveAndReturn(home, R.id.watch_btn, () -> { });
        assertTrue(ShadowToast.showedToast(home.get().getString(R.string.didnt_watch_all)));
        assertEquals(before, coins());
    }

    @Test
    public void likeSignsInTheWebViewThenALikedVideoPays() throws Exception {
        ActivityController<HomeActivity> home = home("earn-like", "like", "likeVideo1", 10);
        int before = coins();
        home.get().findViewById(R.id.like_btn).performClick();
        WebView login = web(home);
        // Finishing a page load on the mobile site marks the WebView account as signed in.
        shadowOf(login).getWebViewClient().onPageFinished(login, "https://m.youtube.com/");
        assertTrue(CacheHelper.getInstance(home.get()).isWebviewAccount());

        // The saved script is what the like check evaluates, and answering its callback with true
        // reports the video as liked.
        CacheHelper.getInstance(home.get()).saveWebSystem("likeState()");
        leaveAndReturn(home, R.id.like_btn, () -> {
            // The overlay's timer asks the page whether the video is liked: the page says yes
            ShadowWebView page = shadowOf(web(home));
            WebActivity.checkLikeTaskState();
            assertEquals("likeState()", page.getLastEvaluatedJavascript());
            page.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        });
        assertPaid(home, before);
    }

    @Test
    public void videoNotFoundMarksItInvalidAndTheEmptyServerShowsTheHolder() throws Exception {
        ActivityController<HomeActivity> home = home("earn-invalid", "like", "likeVideo2", 60);
        // Marking the WebView account up front skips the sign-in step. With no page reply, the
        // task ends in a dialog whose positive button marks the video invalid. The now empty
        // server then leaves no_campaign_container visible, and no coins are paid.
        CacheHelper.getInstance(home.get()).saveWebviewAccount(true);
        int before = coins();
        leaveAndReturn(home, R.id.like_btn, () -> { });
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        TestBackend.idle(3000);
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.no_campaign_container).getVisibility());
        assertEquals(before, coins());
    }
}
