/*
 * Persists the app's session and settings in one private SharedPreferences file. Objects are
 * stored as Gson JSON strings, while flags, counters and times are stored as native booleans, ints
 * and longs. getInstance keeps one shared instance, and every write goes through a single editor,
 * so a commit or apply from any method also writes whatever other methods staged on it. Viewed
 * video ids and their expiry times are kept as two JSON lists aligned by index. clearCache drops
 * the signed-in session and WebView state but keeps settings such as the rating, ad-free and intro
 * flags.
 */
package com.garbetro.ytsocial.base;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbetro.ytsocial.models.general.CampaignedVideos;
import com.garbetro.ytsocial.models.general.RecentVideo;
import com.garbetro.ytsocial.models.general.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CacheHelper {
    private static final String
            LOG_TAG = CacheHelper.class.getSimpleName(),
            PREFERENCES_NAME = "com.garbetro.ytsocial";
    private static final int PREFERENCES_MODE = Context.MODE_PRIVATE;
    /**
     * Both are fetched once per instance. Edits staged on this editor stay pending until the next
     * commit or apply, whichever method makes it.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;
    /**
     * Created by the first getInstance call and kept for the process, holding the context passed
     * that first time.
     */
    private static CacheHelper objectCache;
    private static Gson GSON = new Gson();

    public CacheHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES_NAME, PREFERENCES_MODE);
        editor = preferences.edit();
    }

    /**
     * Lazily creates the shared instance; after the first call the context argument is ignored.
     */
    public static CacheHelper getInstance(Context context) {
        if (objectCache == null) {
            objectCache = new CacheHelper(context);
        }
        return objectCache;
    }

    /**
     * Stores any value as JSON text, so a String is saved with quotes and must be read back
     * through getObject, not getString. commit writes synchronously before returning.
     */
    public void putObject(String key, Object value) {
        editor.putString(key, GSON.toJson(value));
        editor.commit();
    }

    /**
     * A call with a literal true, as in setAppRated, resolves to this overload rather than the
     * Object one. The flag is therefore stored as a native boolean that getBoolean can read.
     */
    public void putObject(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Writes out whatever edits are currently staged on the shared editor.
     */
    public void commit() {
        editor.commit();
    }

    /**
     * Returns null when the key is absent. A stored value that does not parse as classType throws
     * out of this method.
     */
    public <T> T getObject(String key, Class<T> classType) {

        String json = preferences.getString(key, null);
        if (json == null) return null;
        try {
            return GSON.fromJson(json, classType);
        } catch (Exception e) {
            throw e;
        }
    }

    public boolean getBool(String key) {

        return preferences.getBoolean(key,false);
    }


    public void removeObject(String key) {
        editor.remove(key);
        editor.commit();
    }
    /**
     * Counts as logged in whenever any User JSON is stored; the token is not checked.
     */
    public boolean isUserLoggedIn() {
        return getObject(Constants.USER, User.class) != null;
    }

    public void saveToken(String token) {
        putObject(Constants.TOKEN, token);
    }

    public String getToken() {
        return getObject(Constants.TOKEN, String.class);
    }

    public void saveUser(User user) {
        putObject(Constants.USER, user);
    }

    public User getUser() {
        return getObject(Constants.USER, User.class);
    }

    /** Adds coins (or takes them, when negative) to the saved user. */
    public void addCoins(int coins) {
        // Reads, changes and writes back the whole User; for example, 120 coins with -20 saves
        // 100. A user must already be saved, since getUser returns null otherwise.
        User user = getUser();
        user.setCoins(user.getCoins() + coins);
        saveUser(user);
    }

    public void saveChannelId(String channelId) {
        putObject(Constants.CHANNEL_ID, channelId);
    }

    public String getChannelID() {
        return getObject(Constants.CHANNEL_ID, String.class);
    }

    public void saveGoogleAccount(Account account) {
        putObject(Constants.GOOGLE_ACCOUNT, account);
    }

    public Account getGoogleAccount() {
        return getObject(Constants.GOOGLE_ACCOUNT, Account.class);
    }

    public boolean isAppRated() {
        return preferences.getBoolean(Constants.APP_RATED, false);
    }

    public void setAppRated() {
        putObject(Constants.APP_RATED, true);

    }

    public boolean isAdFree() {
        return preferences.getBoolean(Constants.AD_FREE, false);
    }

    public void saveAdFree(boolean adFree) {
        // apply queues the disk write asynchronously, but reads through preferences see the new
        // value at once.
        editor.putBoolean(Constants.AD_FREE, adFree);
        editor.apply();
    }

    public long getServerTime() {
        // 0 when no server time has been saved.
        return preferences.getLong(Constants.SERVER_TIME, 0);
    }

    public void saveServerTime(long serverTime) {
        editor.putLong(Constants.SERVER_TIME, serverTime);
        editor.apply();
    }

    public long getContinueViewTime() {
        return preferences.getLong(Constants.CONTINUE_VIEW_TIME, 0L);
    }

    public void saveContinueViewTime(long continueViewTime) {
        editor.putLong(Constants.CONTINUE_VIEW_TIME, continueViewTime);
        editor.apply();
    }

    public CampaignedVideos getCampaignedVideos() {
        // Falls back to a fresh empty container so callers get no null; when data is present the
        // stored JSON is parsed twice.
        if ((getObject(Constants.CAMPAIGNED_VIDS, CampaignedVideos.class)) == null) {

            return new CampaignedVideos();

        }
        return (getObject(Constants.CAMPAIGNED_VIDS, CampaignedVideos.class));
    }

    public void saveCampaignedVideos(RecentVideo video) {
        CampaignedVideos campaignedVideos;
        if ((getObject(Constants.CAMPAIGNED_VIDS, CampaignedVideos.class)) == null) {
            campaignedVideos = new CampaignedVideos();

        } else {
            campaignedVideos = (getObject(Constants.CAMPAIGNED_VIDS, CampaignedVideos.class));
            // Saving is skipped when a video with the same id, ignoring case, is already listed.
            for (RecentVideo thumbnail : campaignedVideos.getThumbnails()) {
                if (thumbnail.getId().equalsIgnoreCase(video.getId())) {
                    return;

                }
            }
        }
        // The newest video goes to the front of the list.
        campaignedVideos.getThumbnails().add(0, video);
        putObject(Constants.CAMPAIGNED_VIDS, campaignedVideos);
    }

    public boolean isIntroShowed() {
        return preferences.getBoolean(Constants.INTRO_SHOWED, false);
    }

    public void saveIntro(boolean introShowed) {
        editor.putBoolean(Constants.INTRO_SHOWED, introShowed);
        editor.apply();

    }
    /**
     * Read through a literal key instead of a Constants entry, and no method here writes it.
     */
    public boolean isDarkMode() { return preferences.getBoolean("ytsocial_darkMode", false); }
    public boolean isWebviewAccount() {
        return preferences.getBoolean(Constants.WebviewAccount, false);
    }

    public void saveWebviewAccount(boolean webviewAccount) {
        editor.putBoolean(Constants.WebviewAccount, webviewAccount);
        editor.apply();
    }

    public int getAfterViewAdCounter() {
        return preferences.getInt(Constants.AFTER_VIEW_AD_COUNTER, 0);
    }

    public void setAfterViewAdCounter(int afterViewAdCounter) {
        editor.putInt(Constants.AFTER_VIEW_AD_COUNTER, afterViewAdCounter);
        editor.apply();
    }


    public int getAfterCampaignAdCounter() {
        return preferences.getInt(Constants.Add_Campaign_Ad, 0);
    }

    public void setAfterCampaignAdCounter(int afterCampaignAdCounter) {
        editor.putInt(Constants.Add_Campaign_Ad, afterCampaignAdCounter);
        editor.apply();
    }
    /**
     * Uses its own key, so this counter is independent of getAfterCampaignAdCounter.
     */
    public int getAfterCampAdCounter() {
        return preferences.getInt(Constants.AFTER_CAMP_AD_COUNTER, 0);
    }

    public void setAfterCampAdCounter(int afterCampAdCounter) {
        editor.putInt(Constants.AFTER_CAMP_AD_COUNTER, afterCampAdCounter);
        editor.apply();
    }
    public int getAfterSubAdCounter() {
        return preferences.getInt(Constants.AFTER_SUB_AD_COUNTER, 0);
    }

    public void setAfterSubAdCounter(int afterSubAdCounter) {
        editor.putInt(Constants.AFTER_SUB_AD_COUNTER, afterSubAdCounter);
        editor.apply();
    }

    public int getAfterLikeAdCounter() {
        return preferences.getInt(Constants.AFTER_LIKE_AD_COUNTER, 0);
    }
    public void setAfterLikeAdCounter(int afterLikeAdCounter) {
        editor.putInt(Constants.AFTER_LIKE_AD_COUNTER, afterLikeAdCounter);
        editor.apply();
    }

    public void saveApiKey(String key){
        putObject(Constants.KEY, key);
    }
    public String getApiKey(){ return getObject(Constants.KEY, String.class); }
    public void saveWebKey(String key){
        putObject(Constants.WEB_KEY, key);
    }
    public String getWebKey(){ return getObject(Constants.WEB_KEY, String.class); }
    public void saveWebSystem(String key){
        putObject(Constants.Web_System, key);
    }
    public String getWebSystem(){ return getObject(Constants.Web_System, String.class); }
    /**
     * Ids and dates are parallel lists, so the date at the id's index is dropped along with the
     * id. remove(videoId) drops the first match, which is the same entry indexOf found.
     */
    public void removeCacheView(String videoId){
        ArrayList<String> cacheView=getCacheView();
        ArrayList<String> cacheViewDates=getCacheViewDate();
        // Nothing is written unless both lists were read back as non-null.
        if (cacheView!=null & cacheViewDates!=null) {
            int index= cacheView.indexOf(videoId);
            // Only entries that are cached have a matching date to drop
            if (index >= 0) {
                cacheViewDates.remove(index);
            }
            cacheView.remove(videoId);

            // Both lists are staged first and applied together, so they stay aligned on disk.
            Gson gson = new Gson();
            String json = gson.toJson(cacheView);
            editor.putString(Constants.CACHE_VIEW, json);

            gson = new Gson();
            json = gson.toJson(cacheViewDates);
            editor.putString(Constants.CACHE_VIEW_DATE, json);
            editor.apply();
        }

    }
    /**
     * Callers check the result for null, which stands for no list stored yet.
     */
    public ArrayList<String> getCacheView(){
        String json= "";
        ArrayList<String> videoIds;
        Gson gson = new Gson();
        json = preferences.getString(Constants.CACHE_VIEW, json);
        videoIds = gson.fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
        return videoIds;
    }
    /**
     * Appends the id, then appends its expiry through saveCacheViewDate, so both lists keep the
     * same length and order.
     */
    public void saveCacheView(String videoId){
        ArrayList<String> videoIds = getCacheView();
        if (videoIds!=null) {
            videoIds.add(videoId);
            String json = new Gson().toJson(videoIds);
            editor.putString(Constants.CACHE_VIEW, json);
        }else {
            videoIds = new ArrayList<>();
            videoIds.add(videoId);
            String json = new Gson().toJson(videoIds);
            editor.putString(Constants.CACHE_VIEW, json);
        }
        editor.apply();
        saveCacheViewDate(Calendar.getInstance().getTime());
    }
    public ArrayList<String> getCacheViewDate(){
        String json= "";
        ArrayList<String> expiries;
        Gson gson = new Gson();
        json = preferences.getString(Constants.CACHE_VIEW_DATE, json);
        expiries = gson.fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
        return expiries;
    }
    /**
     * Stores an expiry 24 hours after the given date as epoch milliseconds in text; a date at
     * 1,000 ms gives 86,401,000. Both branches append the same entry, and the else branch only
     * starts a new list.
     */
    public void saveCacheViewDate(Date date){
        ArrayList<String> expiries = getCacheViewDate();
        if (expiries!=null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR,24);
            expiries.add(String.valueOf(cal.getTime().getTime()));
            String json = new Gson().toJson(expiries);
            editor.putString(Constants.CACHE_VIEW_DATE, json);
        }else {
            expiries = new ArrayList<String>();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR,24);
            expiries.add(String.valueOf(cal.getTime().getTime()));
            String json = new Gson().toJson(expiries);
            editor.putString(Constants.CACHE_VIEW_DATE, json);
        }

        editor.apply();
    }

    /**
     * Campaign ad counters, the ad-free, rating and intro flags, the API keys and the viewed-video
     * lists all survive this reset.
     */
    public void clearCache() {
        editor.remove(Constants.USER);
        editor.remove(Constants.TOKEN);
        editor.remove(Constants.CHANNEL_ID);
        editor.remove(Constants.GOOGLE_ACCOUNT);
        editor.remove(Constants.SERVER_TIME);
        editor.remove(Constants.AFTER_LIKE_AD_COUNTER);
        editor.remove(Constants.AFTER_SUB_AD_COUNTER);
        editor.remove(Constants.AFTER_VIEW_AD_COUNTER);
        editor.remove(Constants.WebviewAccount);
        editor.apply();
        // WebView databases and cookies are wiped along with the stored account.
        clearWebview();
    }

    /**
     * Afterwards, getCampaignedVideos returns an empty container.
     */
    public void clearRecentVideo() {
        editor.remove(Constants.CAMPAIGNED_VIDS);
        editor.apply();
    }

    public void clearWebview() {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        // Cookie removal finishes asynchronously, and the callback ignores its result.
        CookieManager.getInstance().removeAllCookies(aBoolean -> {
        });
    }

}
