/*
 * Reads feature flags, a required version code and maintenance-screen text from Firebase Remote
 * Config. Constructing the helper registers bundled defaults and starts a fetch that activates the
 * new values when it succeeds. Until then, the getters return defaults or earlier activated
 * values. init stores the shared instance that getInstance returns afterwards.
 */
package com.garbetro.ytsocial.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garbetro.ytsocial.R;

public class RemoteConfigHelper {

    /**
     * Parameter keys looked up both in Remote Config and in the bundled defaults resource.
     */
    public static final String SHOW_INTRO = "show_intro";
    public static final String VIEW_HOUR_CONTROL = "view_hour_control";

    public static final String ADD_SUB_WARNING = "add_sub_warning";
    public static final String FORCE_UPDATE_REQUIRED = "force_update_required";
    public static final String CURRENT_VERSION = "force_update_current_version";


    public static final String STOP_SUB_CAMPAIGNS = "stop_sub_campaigns";


    public static final String CONSTRUCTION_TITLE = "construction_title";
    public static final String CONSTRUCTION_DESC = "construction_desc";
    public static final String UNDER_CONSTRUCTION = "under_construction";
    public static final String STOP_CAMPAIGN = "stop_campaign";
    public static final String WIN_AD_SHOW = "win_ad_show";
    public static RemoteConfigHelper instance;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Context context;

    /**
     * Does not store what it builds, so before init runs, every call creates another helper and
     * starts another fetch.
     */
    public static RemoteConfigHelper getInstance() {
        return instance != null ? instance : new RemoteConfigHelper();
    }

    /**
     * Call once at startup so that later getInstance calls reuse one helper.
     */
    public static void init() {
        instance = getInstance();

    }

    public RemoteConfigHelper() {

        this.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Passes 45 as the minimum cache age in seconds, so values cached more recently than that
        // are reused instead of fetched again.
        mFirebaseRemoteConfig.fetch(45)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // After config data is successfully fetched, it must be activated before newly fetched
                        // values are returned.
                        mFirebaseRemoteConfig.activate();
                    }
                });
    }

    public boolean forceUpdate() {
        return mFirebaseRemoteConfig.getBoolean(FORCE_UPDATE_REQUIRED);
    }


    public boolean stopSubCampaigns() {
        return mFirebaseRemoteConfig.getBoolean(STOP_SUB_CAMPAIGNS);
    }

    public boolean stopCampaign() {
        return mFirebaseRemoteConfig.getBoolean(STOP_CAMPAIGN);
    }

    public boolean addSubWar() {
        return mFirebaseRemoteConfig.getBoolean(ADD_SUB_WARNING);
    }

    public boolean viewHOUR() {
        return mFirebaseRemoteConfig.getBoolean(VIEW_HOUR_CONTROL);
    }

    public boolean isUnderConstruction() {
        return mFirebaseRemoteConfig.getBoolean(UNDER_CONSTRUCTION);
    }

    public boolean showIntro() {
        return mFirebaseRemoteConfig.getBoolean(SHOW_INTRO);
    }

    public boolean showWin() {
        return mFirebaseRemoteConfig.getBoolean(WIN_AD_SHOW);
    }

    /**
     * An empty value gives 0. Otherwise the text must be a plain integer, so "57" gives 57 and
     * "5.7" throws NumberFormatException.
     */
    public int getVersionCode() {
        String current_version = mFirebaseRemoteConfig.getString(CURRENT_VERSION);
        if (TextUtils.isEmpty(current_version))
            return 0;
        return Integer.parseInt(current_version);

    }

    /**
     * Returns an empty string rather than null when the value is unset or empty.
     */
    public String getConstructionTitle() {
        String title = mFirebaseRemoteConfig.getString(CONSTRUCTION_TITLE);
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getConstructionDesc() {
        String desc = mFirebaseRemoteConfig.getString(CONSTRUCTION_DESC);
        return TextUtils.isEmpty(desc) ? "" : desc;
    }
}
