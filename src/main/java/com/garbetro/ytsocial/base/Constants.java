/*
 * Holds the SharedPreferences key names that CacheHelper reads and writes. It also holds static
 * flags that any class in the process can read and set; these live only in memory and return to
 * their initial values when the process restarts.
 */
package com.garbetro.ytsocial.base;

public class Constants {
    public static final String XIAOMI_PERMISSION = "ytsocial_xiaomiPermission";
    public static String TOKEN = "ytsocial_mytoken";
    public static String USER = "ytsocial_myuser";
    public static String IS_VIP = "ytsocial_isVip";
    public static String CHANNEL_ID = "ytsocial_channelId";
    public static String GOOGLE_ACCOUNT = "ytsocial_googleAccount";
    public static String APP_RATED = "ytsocial_appRated";
    public static String AD_FREE = "ytsocial_adFREE";
    public static String SERVER_TIME = "ytsocial_serverTime";
    public static String CAMPAIGNED_VIDS = "ytsocial_campaignedVids";
    /**
     * These two keys hold the parallel lists of viewed video ids and their expiry times.
     */
    public static String CACHE_VIEW = "ytsocial_VideoCache";
    public static String CACHE_VIEW_DATE = "ytsocial_VideoCacheDate";
    public static String INTRO_SHOWED = "ytsocial_introShowed";
    public static String WebviewAccount = "ytsocial_WebviewAccount";
    public static String KEY = "ytsocial_key";
    public static String WEB_KEY = "ytsocial_web_key";
    public static String Web_System = "ytsocial_web_system";
    public static String AFTER_VIEW_AD_COUNTER = "ytsocial_afterViewAdCounter";
    public static String AFTER_LIKE_AD_COUNTER = "ytsocial_afterLikeAdCounter";
    public static String AFTER_SUB_AD_COUNTER = "ytsocial_afterSubAdCounter";
    /**
     * Key behind getAfterCampaignAdCounter, distinct from AFTER_CAMP_AD_COUNTER below.
     */
    public static String Add_Campaign_Ad = "ytsocial_addCampaignAds";
    public static String AFTER_CAMP_AD_COUNTER = "ytsocial_afterCampAdCounter";
    public static String CONTINUE_VIEW_TIME = "ytsocial_continueViewTime";
    public static String Overlay_Campaign = "";
    /**
     * Booleans without an initializer start out false.
     */
    public static boolean Subs_Auto;
    public static boolean Like_Auto;
    public static boolean View_Auto = false;
    public static boolean isErrorOverlay = false;
    public static boolean Overlay_Like;
    public static boolean Overlay_Subs;
    public static String isBlueStacks = "";
}
