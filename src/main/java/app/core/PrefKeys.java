/*
 * Holds the preference key names that CacheHelper reads and writes, plus process-wide static
 * values that are not persisted. Every key string starts with ytSocial_new_, and renaming one
 * makes values saved under the old name unreachable. The other fields start at false or the empty
 * string each time the process starts.
 */
package app.core;

public class PrefKeys {
    /**
     * Fields without a ytSocial_new_ value, like this one, live only in memory and are lost when
     * the process ends.
     */
    public static boolean subsAutoPlay;
    public static String overlayCampaignId = "";
    public static String lastActionType = "";
    public static String stateText = "";
    /**
     * Only xiaomiPermission is final. Assigning any other key at runtime changes the key that
     * every later CacheHelper call uses.
     */
    public static String appRated = "ytSocial_new_appRated";
    public static final String xiaomiPermission = "ytSocial_new_xiaomiPermission";
    public static String key = "ytSocial_new_key";
    public static String webKey = "ytSocial_new_web_key";
    public static String openAiKey = "ytSocial_new_openai_key";
    public static String shaKey = "ytSocial_new_sha_key";
    public static String desktopKey = "ytSocial_new_desktop_key";
    public static String openAiVip = "ytSocial_new_openai_vip";
    public static String addCampaignApi = "ytSocial_new_addCampaign_api";
    public static String userAccount = "ytSocial_new_myuser";
    public static String token = "ytSocial_new_mytoken";
    public static String channelId = "ytSocial_new_channelId";
    public static String googleAccount = "ytSocial_new_googleAccount";
    public static String adFree = "ytSocial_new_adFREE";
    public static String campaignedVideos = "ytSocial_new_campaignedVids";
    public static String serverTime = "ytSocial_new_serverTime";
    public static String introShown = "ytSocial_new_IntroShowed";
    public static String afterViewAdCounter = "ytSocial_new_afterViewAdCounter";
    public static String afterSubAdCounter = "ytSocial_new_afterSubAdCounter";
    public static String afterLikeAdCounter = "ytSocial_new_afterLikeAdCounter";
    public static String afterHashTagCounter = "ytSocial_new_afterHashTagCounter";
    public static String afterCampaignDetailCounter = "ytSocial_new_afterCampaignDetailCounter";
    public static String appThemeDarkMode = "ytSocial_new_appThemeDarkMode";
    public static String addCampaignAds = "ytSocial_new_addCampaignAds";
    public static String webViewAccount = "ytSocial_new_webViewAccount";
    public static String permissionNotify = "ytSocial_new_permissionNotify";
    public static String runtimeText = "";
    public static boolean subsCheckPending;
    public static boolean subsCheckPassed;
    public static boolean isBillingReady;
    public static boolean overlayError;
    public static boolean likeAutoPlay;
    public static boolean viewAutoPlay;
    public static boolean markerFlag;
    /**
     * Only this field is volatile, so a write to it is visible to other threads without further
     * synchronization. The other flags have no such guarantee.
     */
    public static volatile boolean sharedFlag;
}
