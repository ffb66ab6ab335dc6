/*
 * Drives HomeActivity under Robolectric against the TestBackend server, which is requested once
 * before any test in the class. Each test signs in a user under its own name, opens the screen and
 * compares what it shows with that user's coins on the server. open() sets the activity up and
 * idles before returning. token() gives the key that TestBackend.coins looks coins up by. The
 * tests cover tab switching, drawer navigation, the label refresh on CoinEvent, rewarded-ad prizes
 * and the toast shown when the profile call fails.
 */
package com.garbetro.ytsocial.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.TestBackend;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity;
import com.garbetro.ytsocial.activities.fqa.FqaActivity;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragment;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragment;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragment;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragment;
import com.garbetro.ytsocial.activities.privacyPolicy.PrivacyPolicyActivity;
import com.garbetro.ytsocial.activities.win.WinActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.User;
import com.garbetro.ytsocial.views.LogoutFragment;
import com.google.android.material.tabs.TabLayout;
import com.unity3d.ads.UnityAds;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen against the backend replacement, signed in as a fresh user per test. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    /**
     * setup() takes the activity through create, start and resume, so its startup requests are
     * already under way; the idle that follows comes before any assertion reads what they fill in.
     */
    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.idle(3000);
        return home;
    }

    private static String token() {
        // Uses the CacheHelper bound to MyApplication's instance, the same one the app reads and
        // writes, so the token matches the session the app is using.
        return CacheHelper.getInstance(MyApplication.getInstance()).getToken();
    }

    private static String shownCoins(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.coins_tv)).getText().toString();
    }

    @Test
    public void homeShowsServerCoinsTabsDrawerScreensAndCoinEvents() {
        TestBackend.signInApp("home-job");
        HomeActivity home = open();
        // The label must be home_coins filled with the server's count for this token, so a label
        // built from any other number fails here.
        assertEquals(home.getString(R.string.home_coins, TestBackend.coins(token())), shownCoins(home));

        TabLayout tabs = home.findViewById(R.id.tabs);
        Class<?>[] tabFragments = {ViewFragment.class, LikeFragment.class, SubscribeFragment.class, CampaignFragment.class};
        // Starting at tab 3 and going down makes every select move away from the tab selected
        // before it, so TabLayout reports a selection rather than a reselection. tabFragments is
        // indexed by tab position, so index 2 must give SubscribeFragment in home_container.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            TestBackend.idle(2000);
            assertEquals(tabFragments[i], home.getSupportFragmentManager().findFragmentById(R.id.home_container).getClass());
        }

        // An earner saves the new coins in the cached user, then posts the event.
        User user = CacheHelper.getInstance(home).getUser();
        // The extra 7 coins go only into the cached user and never to the server. The label after
        // the event can therefore match only if the CoinEvent handler reads the cache. The assert
        // follows the post with no idle in between.
        user.setCoins(user.getCoins() + 7);
        CacheHelper.getInstance(home).saveUser(user);
        EventBus.getDefault().post(new CoinEvent());
        assertEquals(home.getString(R.string.home_coins, user.getCoins()), shownCoins(home));

        while (shadowOf(home).getNextStartedActivity() != null) ;
        int[] items = {R.id.drawer_buy_coin, R.id.drawer_be_vip, R.id.drawer_win, R.id.drawer_fqa, R.id.drawer_privacy};
        Class<?>[] screens = {BuyCoinActivity.class, BeVipActivity.class, WinActivity.class, FqaActivity.class, PrivacyPolicyActivity.class};
        // items[i] and screens[i] are paired by index; a new drawer entry has to go into both
        // arrays at the same position.
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Logout starts no activity; it must instead add a fragment under the tag LogoutFragment,
        // which becomes findable after the idle.
        home.findViewById(R.id.drawer_logout).performClick();
        TestBackend.idle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("LogoutFragment") instanceof LogoutFragment);
    }

    @Test
    public void onlyACompletedRewardedAdAddsThePrizeOnServerAndScreen() {
        TestBackend.signInApp("home-ad");
        HomeActivity home = open();
        int before = TestBackend.coins(token());

        // Calls the listener directly, as the ad SDK would after a show. SKIPPED must leave the
        // server's coins where they were.
        home.rewardListener.onUnityAdsShowComplete("Rewarded_Android", UnityAds.UnityAdsShowCompletionState.SKIPPED);
        TestBackend.idle(500);
        assertEquals(before, TestBackend.coins(token()));

        home.rewardListener.onUnityAdsShowComplete("Rewarded_Android", UnityAds.UnityAdsShowCompletionState.COMPLETED);
        TestBackend.idle(3000);
        int after = TestBackend.coins(token());
        // Checks only that the coins grew, not by how much, and then that the label shows the new
        // server total.
        assertTrue(after > before);
        assertEquals(home.getString(R.string.home_coins, after), shownCoins(home));
    }

    @Test
    public void profileErrorShowsItsToast() {
        TestBackend.signInApp("home-error");
        // Overwrites the freshly saved token with one TestBackend never issued. The profile
        // request then fails, and the error_fetching_prize toast must appear.
        CacheHelper.getInstance(MyApplication.getInstance()).saveToken("expired-token");
        HomeActivity home = open();
        assertTrue(ShadowToast.showedToast(home.getString(R.string.error_fetching_prize)));
    }
}
