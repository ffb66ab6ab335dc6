package com.garbetro.ytsocial.activities.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.Constants;

import app.core.PrefKeys;

/**
 * A WebView screen for a url and a task type: "login" (the YouTube sign-in that the tasks need),
 * "like" or "subs" (the campaign's video, where the task is done). While OverlayHelper's timer
 * runs, its task calls reach the open screen of that type: they run in the page the scripts the
 * configuration brought, CacheHelper.getWebKey() for the task and getWebSystem() for the
 * check, whose answer true means the task is done.
 */
public class WebActivity extends BaseActivity implements WebActivityContract.View {
    public static final String LOGIN_URL = "https://accounts.google.com/v3/signin/identifier?&continue=https%3A%2F%2Fwww.youtube.com%2Fsignin%3Faction_handle_signin%3Dtrue%26app%3Dm%26%26next%3Dhttps%253A%252F%252Fm.youtube.com%252F&passive=true&service=youtube&uilel=3&flowName=GlifWebSignIn&flowEntry=ServiceLogin";
    @SuppressLint("StaticFieldLeak")
    private static WebActivity current;
    private WebActivityPresenter presenter;
    private WebView webView;
    private String type;
    private boolean checkOnLeave;

    /**
     * checkOnLeave: the user does the task by hand and leaving the screen checks it; timed: opened
     * by the overlay's timer, so the video plays without a tap. The url already holds videoId.
     */
    public static Intent newIntent(Context context, String url, String type, String videoId, boolean checkOnLeave, boolean timed) {
        return new Intent(context, WebActivity.class).putExtra("url", url).putExtra("type", type)
                .putExtra("checkOnLeave", checkOnLeave).putExtra("timed", timed);
    }

    public static void setAutoPlayForLike() {
        run("like", false);
    }

    public static void setAutoPlayForSubs() {
        run("subs", false);
    }

    public static void checkLikeTaskState() {
        run("like", true);
    }

    public static void checkSubsTaskState() {
        run("subs", true);
    }

    private static void run(String taskType, boolean check) {
        if (current != null && taskType.equals(current.type)) current.runScript(check, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        presenter = new WebActivityPresenter();
        presenter.attachView(this);
        type = getIntent().getStringExtra("type");
        checkOnLeave = getIntent().getBooleanExtra("checkOnLeave", false);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(!getIntent().getBooleanExtra("timed", false));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The sign-in ends on YouTube: the WebView now holds that account's session
                String host = Uri.parse(url).getHost();
                if ("login".equals(type) && host != null && host.endsWith("youtube.com")) {
                    CacheHelper.getInstance(WebActivity.this).saveWebviewAccount(true);
                    finish();
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
        current = this;
    }

    @Override
    public void onBackPressed() {
        if (checkOnLeave) {
            checkOnLeave = false;
            runScript(true, this::finish);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        presenter.detachView();
        super.onDestroy();
    }

    private void runScript(boolean check, Runnable then) {
        CacheHelper cache = CacheHelper.getInstance(this);
        String script = check ? cache.getWebSystem() : cache.getWebKey();
        webView.evaluateJavascript(script == null ? "" : script, result -> {
            if (check) {
                // Read when the user is back: the like by LikeFragment, the subscription by SubscribeFragment
                boolean done = "true".equals(result);
                if ("like".equals(type)) {
                    Constants.Overlay_Like = done;
                } else {
                    PrefKeys.subsCheckPassed = done;
                    PrefKeys.subsCheckPending = true;
                }
            }
            if (then != null) then.run();
        });
    }
}
