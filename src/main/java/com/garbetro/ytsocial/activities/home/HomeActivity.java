/*
 * Hosts the home tabs, the drawer, the user's balance and VIP badge, and the rewarded and
 * interstitial ads. On creation it shows the cached user at once, then asks the presenter for the
 * profile and the server time, which replace the cache when they arrive. Screens that change coins
 * post CoinEvent, which this activity receives on the main thread to redraw from the cache; it is
 * registered from onCreate to onDestroy. Each tab selection swaps in a new fragment, and ads are
 * loaded on demand and shown as soon as they load.
 */
package com.garbetro.ytsocial.activities.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragment;
import com.garbetro.ytsocial.activities.home.likeFragment.LikeFragment;
import com.garbetro.ytsocial.activities.home.subscribeFragment.SubscribeFragment;
import com.garbetro.ytsocial.activities.home.viewFragment.ViewFragment;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.User;
import com.garbetro.ytsocial.utils.SecurityUtils;
import com.google.android.material.tabs.TabLayout;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Home: tabs View / Like / Subscribe / My campaigns, the drawer, the user's coins and VIP state,
 * and the rewarded ad whose completion earns the ad prize.
 */
public class HomeActivity extends BaseActivity implements HomeActivityContract.View {
    @Inject
    SecurityUtils securityUtils;
    private HomeActivityPresenter presenter;

    /** A rewarded ad watched to the end earns the ad prize from the server. */
    final IUnityAdsShowListener rewardListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // A rewarded ad that fails to show tells the user there is no ad.
            Toast.makeText(HomeActivity.this, R.string.home_no_ad, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Skipped or otherwise unfinished ads earn nothing.
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                // The prize amount comes from the server through onAdPrizeFetched.
                presenter.getAdPrize();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        MyApplication.getApp().getNetComponent().inject(this);
        presenter = new HomeActivityPresenter(this);
        presenter.attachView(this);
        if (controlVersion()) {
            showForceUpdatePopup();
        }
        initDrawer();
        TabLayout tabs = findViewById(R.id.tabs);
        // The listener is added before the tabs, so the first tab, which TabLayout selects when it
        // is added to an empty bar, already triggers showTab(0).
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This order fixes the positions showTab uses: 0 view, 1 like, 2 subscribe, 3 my
        // campaigns.
        for (int title : new int[]{R.string.tab_view, R.string.tab_like, R.string.tab_subscribe, R.string.tab_my_campaigns}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        findViewById(R.id.ad_prize_btn).setOnClickListener(v -> showAd("Rewarded_Android", rewardListener));
        // Paired with the unregister in onDestroy; without that call, events would keep reaching
        // the activity after it is gone.
        EventBus.getDefault().register(this);
        // The cached user is shown right away; the profile request then replaces it with the
        // server's copy.
        showUser(CacheHelper.getInstance(this).getUser());
        presenter.getProfile();
        presenter.getServerTime();
        checkNotification(getIntent().getExtras());
        // Before Android 6.0 the overlay permission is granted at install, so only newer versions
        // are checked and asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            showPermissionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showTab(int position) {
        // A new fragment is created each time, so a tab starts fresh whenever it is selected
        // again; any position past 2 shows my campaigns.
        Fragment fragment = position == 0 ? new ViewFragment() : position == 1 ? new LikeFragment()
                : position == 2 ? new SubscribeFragment() : new CampaignFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    private void showUser(User user) {
        // With no cached user, the views stay as they are.
        if (user == null) return;
        ((TextView) findViewById(R.id.coins_tv)).setText(getString(R.string.home_coins, user.getCoins()));
        findViewById(R.id.vip_tv).setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
    }

    /** Earners save the new coins in the cached user before posting the event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinEvent(CoinEvent event) {
        showUser(CacheHelper.getInstance(this).getUser());
    }

    private void showAd(String placementId, IUnityAdsShowListener showListener) {
        // Each request loads the placement first and shows it only once it has loaded.
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String id) {
                UnityAds.show(HomeActivity.this, id, showListener);
            }

            @Override
            public void onUnityAdsFailedToLoad(String id, UnityAds.UnityAdsLoadError error, String message) {
                // Interstitials pass no listener, so their load failures pass silently; rewarded
                // ads tell the user.
                if (showListener != null) {
                    Toast.makeText(HomeActivity.this, R.string.home_no_ad, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** SubscribeFragment hands over here after every fifth reward. */
    public void showInterstitial() {
        showAd("Interstitial_Android", null);
    }

    /** Auto play is for VIP members: offers the VIP screen. */
    public void showAutoPlayDialog() {
        // The positive button leads to the VIP screen; the other one only closes the dialog.
        twoOptionDialog(getString(R.string.home_autoplay_title), getString(R.string.autoplay_vip), getString(R.string.drawer_be_vip), getString(R.string.home_later),
                (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(BeVipActivity.newIntent(this));
                }, (dialog, which) -> dialog.dismiss());
    }

    /** The user confirmed campaigns keep failing: the YouTube web sign-in is dropped, so the next one signs in again. */
    public void onCampaignErrorConfirmed() {
        CacheHelper.getInstance(this).saveWebviewAccount(false);
        CacheHelper.getInstance(this).clearWebview();
        Toast.makeText(this, R.string.home_sign_in_again, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdPrizeFetched(double result) {
        // The prize is cut to whole coins: 2.7 adds 2.
        CacheHelper.getInstance(this).addCoins((int) result);
        EventBus.getDefault().post(new CoinEvent());
        Toast.makeText(this, getString(R.string.home_ad_prize, (int) result), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPermissionDialog() {
        twoOptionDialog(getString(R.string.home_permission_title), getString(R.string.home_permission_desc), getString(R.string.home_allow), getString(R.string.home_later),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Opens this app's own page in the overlay permission settings.
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                }, (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void onProfileFetched(User result) {
        // The server's profile replaces the cached user, coins included.
        CacheHelper.getInstance(this).saveUser(result);
        showUser(result);
    }

    @Override
    public void onServerTimeFetched(long timestamp) {
        // Only cached here; nothing on this screen reads it.
        CacheHelper.getInstance(this).saveServerTime(timestamp);
    }

    /** A notification that opened the app brings its "title" and "message" as extras. */
    @Override
    public void checkNotification(Bundle notificationData) {
        // Only a message opens the dialog; the title may be missing.
        if (notificationData != null && notificationData.getString("message") != null) {
            openInfoDialog(notificationData.getString("message"), notificationData.getString("title"));
        }
    }

    @Override
    public void initDrawer() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The menu button opens the drawer from the start edge.
        findViewById(R.id.menu_btn).setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
    }
}
