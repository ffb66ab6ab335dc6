/*
 * Covers the app's entry flows with Robolectric. These are SplashActivity routing to sign-in or
 * home, the configuration step that supplies the API key, notification extras reaching home,
 * Google sign-in on AuthActivity, logout from home's drawer, and the manifest's manage-space
 * activity. Server settings are changed through TestBackend.server().set and reset in finally
 * blocks, so later tests get normal replies. Each test first clears the cache or signs a user in,
 * because CacheHelper holds the session that the splash and home read.
 */
package com.garbetro.ytsocial.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garbetro.ytsocial.BuildConfig;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.TestBackend;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.splash.SplashActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Start, sign-in, logout and manage space, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    private static CacheHelper cache() {
        return CacheHelper.getInstance(MyApplication.getInstance());
    }

    /** Launches the manifest's launcher activity and returns the screen it opens after its 1 s. */
    private static Intent launch(Activity[] splash) {
        Context app = RuntimeEnvironment.getApplication();
        return launch(splash, app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID));
    }

    private static Intent launch(Activity[] splash, Intent launcher) {
        // The splash goes into the array so callers can check whether it finished, while the
        // return value is the intent it started.
        splash[0] = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        TestBackend.idle(3000);
        // TestBackend.idle lets the configuration request complete, then one second of main-looper
        // time covers the splash delay. The result is null when the splash started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    /** Signs in on AuthActivity; the stand-in's result plays Google's account picker. */
    private static AuthActivity signIn(String email, String idToken) {
        // Clearing first means the saved session comes from this sign-in, not from one left by an
        // earlier test.
        cache().clearCache();
        GoogleSignIn.standIn(email, idToken);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.sign_in_button).performClick();
        // Returns RESULT_OK for the activity the button started, which drives AuthActivity's
        // result handling and its sign-in with the server.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        TestBackend.idle(3000);
        return auth;
    }

    @Test
    public void newUserGoesFromSplashToSignIn() {
        cache().clearCache();
        // A stale key is saved first, so the later assertion shows that the splash replaced it
        // with the server's configured value.
        cache().saveApiKey("before");
        Activity[] splash = new Activity[1];
        Intent next = launch(splash);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("replacement-api-key", cache().getApiKey());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void signedInUserGoesFromSplashToHome() {
        TestBackend.signInApp("auth-returning");
        Intent next = launch(new Activity[1]);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A notification tap opens the launcher with the notification's data as extras; home shows it. */
    @Test
    public void notificationMessageReachesHome() {
        TestBackend.signInApp("auth-notification");
        Context app = RuntimeEnvironment.getApplication();
        // This is the launcher intent with title and message extras. The splash forwards them to
        // home, which must show a MaterialDialog carrying both.
        Intent tap = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID)
                .putExtra("title", "News").putExtra("message", "Double coins today");
        Robolectric.buildActivity(HomeActivity.class, launch(new Activity[1], tap)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        // Every shown dialog is scanned, because home may show others besides the notification's.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown |= dialog instanceof MaterialDialog && "News".equals(((MaterialDialog) dialog).getTitleView().getText().toString())
                    && "Double coins today".equals(((MaterialDialog) dialog).getContentView().getText().toString());
        }
        assertTrue(shown);
    }

    @Test
    public void stopKeyKeepsTheSplash() {
        // With the key set to stop, the splash neither navigates nor finishes, and the cached key
        // stays as before. The finally block restores the normal key.
        TestBackend.server().set("youtube_api_key", "stop");
        cache().saveApiKey("before");
        try {
            Activity[] splash = new Activity[1];
            assertNull(launch(splash));
            assertFalse(splash[0].isFinishing());
            assertEquals("before", cache().getApiKey());
        } finally {
            TestBackend.server().set("youtube_api_key", "replacement-api-key");
        }
    }

    @Test
    public void failedConfigurationShowsItsErrorOnTheSplash() {
        // Makes the server fail GET configurations/getall, so the splash stays and shows the
        // server's error. Setting fail back to empty restores normal replies.
        TestBackend.server().set("fail", "GET configurations/getall");
        try {
            Activity[] splash = new Activity[1];
            assertNull(launch(splash));
            assertFalse(splash[0].isFinishing());
            assertEquals("The server is unavailable.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            TestBackend.server().set("fail", "");
        }
    }

    @Test
    public void signInSavesTheSessionAndOpensHome() {
        // A new account starts with 100 coins, and its user id, channel id and Google account are
        // all cached.
        AuthActivity auth = signIn("new@gmail.com", "auth-new-user");
        assertEquals(HomeActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals(100, TestBackend.coins(cache().getToken()));
        assertNotNull(cache().getUser().getId());
        assertNotNull(cache().getChannelID());
        assertEquals("new@gmail.com", cache().getGoogleAccount().name);
    }

    @Test
    public void refusedSignInShowsTheServersMessage() {
        // The server refuses an empty id token: no activity starts, its message is shown and no
        // session is saved.
        AuthActivity auth = signIn("empty@gmail.com", "");
        assertNull(shadowOf(auth).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The id token is required.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(cache().isUserLoggedIn());
    }

    @Test
    public void logoutClearsTheSessionAndOpensSignIn() {
        TestBackend.signInApp("auth-logout");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.idle(3000);
        // The drawer's logout asks for confirmation. The session is cleared only when
        // logout_button is tapped, after which AuthActivity opens and home finishes.
        home.findViewById(R.id.drawer_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.logout_button).performClick();
        assertFalse(cache().isUserLoggedIn());
        assertNull(cache().getToken());
        assertEquals(AuthActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void manageSpaceActivityOpens() throws Exception {
        // The class is looked up by the name the manifest gives, so this follows whatever activity
        // it names; that activity finishes as soon as it starts.
        String name = RuntimeEnvironment.getApplication().getApplicationInfo().manageSpaceActivityName;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
