/*
 * Wraps one private SharedPreferences file holding app settings, ad and tool counters, the
 * signed-in user and a locally kept list of campaigned videos. Ints, longs and booleans are
 * written directly; strings and objects go through putJson/readJson as Gson JSON text. Every write
 * uses the single editor held by the instance. The JSON, putBoolean and remove helpers flush with
 * a synchronous commit, while the typed setters use an asynchronous apply. clearUserData drops
 * session values and then clears WebView storage, leaving settings, keys and the campaign list in
 * place.
 */
package app.core;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import models.CampaignedVideo;
import models.CampaignedVideoList;
import models.UserAccount;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class CacheHelper {
    public static final String TAG = "CacheHelper";
    public static final String PACKAGE_NAME = "com.garbetro.ytsocial";

    /**
     * One Gson instance shared by all CacheHelper objects and used only by putJson and readJson.
     */
    public static Gson gson = new Gson();
    public SharedPreferences prefs;
    /**
     * Obtained once and reused by every write, so the next apply or commit writes all edits queued
     * on it, whichever method queued them.
     */
    public SharedPreferences.Editor editor;
    public Context context;
    public static final int MODE = Context.MODE_PRIVATE;

    /**
     * Keeps the Context from the first getInstance call for the rest of the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static CacheHelper instance;

    public CacheHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PACKAGE_NAME, MODE);
        editor = prefs.edit();
    }

    /**
     * Lazily creates the instance from the first context given; later calls ignore their argument.
     * The constructor is public, so objects made with new are separate from this one but read the
     * same file.
     */
    public static CacheHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CacheHelper(context);
        }
        return instance;
    }

    /**
     * Key strings are stored as JSON, so the raw preference value includes quotes. Read them only
     * through these getters, which return null when the key was never set.
     */
    public String getKey() {
        return readJson(PrefKeys.key, String.class);
    }

    public void setKey(String key) {
        putJson(PrefKeys.key, key);
    }

    public String getWebKey() {
        return readJson(PrefKeys.webKey, String.class);
    }

    public void setWebKey(String key) {
        putJson(PrefKeys.webKey, key);
    }

    public String getOpenAiKey() {
        return readJson(PrefKeys.openAiKey, String.class);
    }

    public void setOpenAiKey(String key) {
        putJson(PrefKeys.openAiKey, key);
    }

    public String getShaKey() {
        return readJson(PrefKeys.shaKey, String.class);
    }

    public void setShaKey(String key) {
        putJson(PrefKeys.shaKey, key);
    }

    public String getDesktopKey() {
        return readJson(PrefKeys.desktopKey, String.class);
    }

    public void setDesktopKey(String key) {
        putJson(PrefKeys.desktopKey, key);
    }

    public void setCampaignDetailCounter(int num) {
        editor.putInt(PrefKeys.afterCampaignDetailCounter, num);
        editor.apply();
    }

    /**
     * Defaults to 0. clearUserData does not remove this counter, so it survives sign-out, as the
     * hashtag counter does.
     */
    public int getCampaignDetailCounter() {
        return prefs.getInt(PrefKeys.afterCampaignDetailCounter, 0);
    }

    public boolean isAdFree() {
        return prefs.getBoolean(PrefKeys.adFree, false);
    }

    public void setAdFree(boolean adFree) {
        editor.putBoolean(PrefKeys.adFree, adFree);
        editor.apply();
    }

    public boolean isAddCampaignApi() {
        return prefs.getBoolean(PrefKeys.addCampaignApi, false);
    }

    public void setAddCampaignApi(boolean enabled) {
        editor.putBoolean(PrefKeys.addCampaignApi, enabled);
        editor.apply();
    }

    public void setHashTagCounter(int counter) {
        editor.putInt(PrefKeys.afterHashTagCounter, counter);
        editor.apply();
    }

    public int getHashTagCounter() {
        return prefs.getInt(PrefKeys.afterHashTagCounter, 0);
    }

    public void setDarkMode(boolean isDarkMode) {
        editor.putBoolean(PrefKeys.appThemeDarkMode, isDarkMode);
        editor.apply();
    }

    public boolean isDarkMode() {
        return prefs.getBoolean(PrefKeys.appThemeDarkMode, false);
    }

    public void setNotifyPermission(boolean isDarkMode) {
        editor.putBoolean(PrefKeys.permissionNotify, isDarkMode);
        editor.apply();
    }

    public boolean isNotifyPermission() {
        return prefs.getBoolean(PrefKeys.permissionNotify, false);
    }

    public boolean isIntroShown() {
        return prefs.getBoolean(PrefKeys.introShown, false);
    }

    public void setIntroShown(boolean isIntroShown) {
        editor.putBoolean(PrefKeys.introShown, isIntroShown);
        editor.apply();
    }

    public boolean isOpenAiVip() {
        return prefs.getBoolean(PrefKeys.openAiVip, false);
    }

    public void setOpenAiVip(boolean isOpenAiVip) {
        editor.putBoolean(PrefKeys.openAiVip, isOpenAiVip);
        editor.apply();
    }

    /**
     * Reads any boolean key with false as the default and pairs with putBoolean. For example,
     * isFlagSet(PrefKeys.appRated) turns true once setAppRated has run.
     */
    public boolean isFlagSet(String flag) {
        return prefs.getBoolean(flag, false);
    }

    public boolean isWebViewAccount() {
        return prefs.getBoolean(PrefKeys.webViewAccount, false);
    }

    public void setWebViewAccount(boolean isAccount) {
        editor.putBoolean(PrefKeys.webViewAccount, isAccount);
        editor.apply();
    }

    public int getAddCampaignAds() {
        return prefs.getInt(PrefKeys.addCampaignAds, 0);
    }

    public void setAddCampaignAds(int d) {
        editor.putInt(PrefKeys.addCampaignAds, d);
        editor.apply();
    }

    /**
     * clearUserData removes the like and subscribe counters, so both read 0 again after sign-out.
     */
    public void setLikeAdCounter(int num) {
        editor.putInt(PrefKeys.afterLikeAdCounter, num);
        editor.apply();
    }

    public int getLikeAdCounter() {
        return prefs.getInt(PrefKeys.afterLikeAdCounter, 0);
    }

    public void setSubscribeAdCounter(int num) {
        editor.putInt(PrefKeys.afterSubAdCounter, num);
        editor.apply();
    }

    public int getSubscribeAdCounter() {
        return prefs.getInt(PrefKeys.afterSubAdCounter, 0);
    }

    /**
     * A null user is written as the JSON text null, which readJson turns back into null, so
     * hasUserAccount then reports false.
     */
    public void setUser(UserAccount user) {
        putJson(PrefKeys.userAccount, user);
    }

    public void setGoogleAccount(Account account) {
        putJson(PrefKeys.googleAccount, account);
    }

    public void setToken(String token) {
        putJson(PrefKeys.token, token);
    }

    /**
     * Until this is first called, and again after clearUserData, getServerTime returns 0.
     */
    public void setServerTime(long time) {
        editor.putLong(PrefKeys.serverTime, time);
        editor.apply();
    }

    /**
     * Parses the whole stored user only to test whether it is there.
     */
    public boolean hasUserAccount() {
        return readJson(PrefKeys.userAccount, UserAccount.class) != null;
    }

    public UserAccount getUser() {
        return readJson(PrefKeys.userAccount, UserAccount.class);
    }

    public String getToken() {
        return readJson(PrefKeys.token, String.class);
    }

    public long getServerTime() {
        return prefs.getLong(PrefKeys.serverTime, 0);
    }

    public void setAppRated() {
        putBoolean(PrefKeys.appRated, true);
    }

    /**
     * When nothing is stored this returns a new list that is not saved, so changes to it are lost
     * unless written back with putJson.
     */
    public CampaignedVideoList getCampaigns() {
        return readJson(PrefKeys.campaignedVideos, CampaignedVideoList.class) == null ? new CampaignedVideoList() : readJson(PrefKeys.campaignedVideos, CampaignedVideoList.class);
    }

    /**
     * Skips the video if one with the same id, ignoring case, is already stored. With [b, a]
     * stored, adding "A" changes nothing, while adding c gives [c, b, a].
     */
    public void addCampaign(CampaignedVideo video) {
        CampaignedVideoList campaignedVideoList;
        if (readJson(PrefKeys.campaignedVideos, CampaignedVideoList.class) == null) {
            campaignedVideoList = new CampaignedVideoList();
        } else {
            campaignedVideoList = readJson(PrefKeys.campaignedVideos, CampaignedVideoList.class);
            for (CampaignedVideo v : campaignedVideoList.getVideos()) {
                if (v.getVideoId().equalsIgnoreCase(video.getVideoId())) {
                    return;
                }
            }
        }
        // Inserting at index 0 keeps the stored list newest first.
        campaignedVideoList.getVideos().add(0, video);
        putJson(PrefKeys.campaignedVideos, campaignedVideoList);
    }

    /**
     * Assumes a list is already stored; readJson returns null when it is not. Every entry whose id
     * matches, ignoring case, is removed, not just the first.
     */
    public void removeCampaign(CampaignedVideo video) {
        CampaignedVideoList campaignedVideoList = readJson(PrefKeys.campaignedVideos, CampaignedVideoList.class);
        List<CampaignedVideo> removableVideos = new ArrayList<>();
        for (CampaignedVideo v : campaignedVideoList.getVideos()) {
            if (v.getVideoId().equalsIgnoreCase(video.getVideoId())) {
                removableVideos.add(v);
            }
        }
        // Matches are gathered in a separate list and removed afterwards, because removing while
        // the for-each loop runs would throw ConcurrentModificationException.
        campaignedVideoList.getVideos().removeAll(removableVideos);
        putJson(PrefKeys.campaignedVideos, campaignedVideoList);
    }

    /**
     * commit blocks until the write reaches disk, so a readJson right after sees the new value.
     */
    public void putJson(String key, Object value) {
        editor.putString(key, gson.toJson(value));
        editor.commit();
    }

    /**
     * Returns null for an absent key without calling Gson.
     */
    public <T> T readJson(String key, Class<T> cls) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, cls);
    }

    public void putBoolean(String key, boolean flag) {
        editor.putBoolean(key, flag);
        editor.commit();
    }

    public void remove(String string) {
        editor.remove(string);
        editor.commit();
    }

    /**
     * Clears only session data: the user, token, account, server time, the like, subscribe and
     * view ad counters, and the WebView account flag. Intro, theme, ad-free, keys and campaigns
     * stay.
     */
    public void clearUserData() {
        editor.remove(PrefKeys.userAccount);
        editor.remove(PrefKeys.token);
        editor.remove(PrefKeys.googleAccount);
        editor.remove(PrefKeys.serverTime);
        editor.remove(PrefKeys.afterLikeAdCounter);
        editor.remove(PrefKeys.afterSubAdCounter);
        editor.remove(PrefKeys.afterViewAdCounter);
        editor.remove(PrefKeys.webViewAccount);
        editor.apply();
        // Runs right after apply queues the removals and does not wait for them to reach disk.
        clearWebData();
    }

    /**
     * deleteDatabase returns false, rather than failing, when a database does not exist.
     * CookieManager clears every cookie asynchronously.
     */
    public void clearWebData() {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        CookieManager.getInstance().removeAllCookies(CacheHelper::onCookiesCleared);
    }

    /**
     * Callback for removeAllCookies; its result is ignored.
     */
    public static void onCookiesCleared(Boolean value) {
    }

    /**
     * After this, getCampaigns returns a new empty list until addCampaign stores one again.
     */
    public void clearCampaigns() {
        editor.remove(PrefKeys.campaignedVideos);
        editor.apply();
    }

    /**
     * Flushes whatever is queued on the shared editor synchronously.
     */
    public void commit() {
        editor.commit();
    }
}
