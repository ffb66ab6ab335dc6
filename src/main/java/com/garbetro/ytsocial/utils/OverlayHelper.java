package com.garbetro.ytsocial.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.web.WebActivity;
import com.garbetro.ytsocial.base.MyApplication;

import app.core.PrefKeys;

import java.util.Random;

public class OverlayHelper implements View.OnClickListener {

    private final String videoId;
    private final String coinText;
    private final OverlayListener listener;
    private WindowManager windowManager;
    private boolean webMode;
    private int secondsLeft;
    private CountDownTimer countdownTimer, screenTimer;
    private final String actionType;
    private final String descText;
    private final String buttonText;
    private boolean timerFinished;
    private boolean overlayShown;
    private FrameLayout overlayContainer;
    private final SystemDialogReceiver systemDialogReceiver = new SystemDialogReceiver();

    public class SystemDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

                // Leaving the overlay through home, recents or assistant closes it
                String reason = intent.getStringExtra("reason");
                if (reason != null && visible) {
                    if ("homekey".equals(reason) || "recentapps".equals(reason) || "assist".equals(reason)
                            || "voiceinteraction".equals(reason) || "dream".equals(reason)) {

                        hideOverlay();
                        MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                }
            }
        }
    }

    public OverlayHelper(Activity activity, String videoId, String coinText, int secondsLeft, String descText,
                         boolean webMode, String actionType, String buttonText, OverlayListener listener) {

        this.activity = activity;
        this.videoId = videoId;
        this.coinText = coinText;
        this.secondsLeft = secondsLeft;
        this.actionType = actionType;
        this.webMode = webMode;
        this.descText = descText;
        this.buttonText = buttonText;
        this.listener = listener;
        MyApplication.getApp().getNetComponent().inject(this);

        setupOverlay();
    }

    private void returnToHome() {
        hideOverlay();
        MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void showOverlay() {
        final int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.setTitle("Load Average");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        } else {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }

        params.gravity = Gravity.BOTTOM;

        if (windowManager != null) {
            windowManager.addView(overlayRoot, params);
            startTimers();
            overlayShown = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(activity, activity.getString(R.string.wath_first), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.overlay_btn)
    public void onOverlayBtnClicked() {
        hideOverlay();
        MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private Toast toast;
    private View overlayRoot;

    @SuppressLint({"SetTextI18n", "UnspecifiedRegisterReceiverFlag"})
    private void setupOverlay() {

        overlayContainer = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                        MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        OverlayHelper.this.hideOverlay();
                    }
                    return super.dispatchKeyEvent(event);
                } else {
                    return true;
                }
            }

            public void hideOverlay(String reason) {
                OverlayHelper.this.hideOverlay();
            }
        };

        overlayRoot = activity.getLayoutInflater().inflate(R.layout.overlay_layout, overlayContainer);
        ButterKnife.bind(this, overlayRoot);
        overlayCoinTv.setText(coinText);
        overlayTimerTv.setText(secondsLeft + "");
        overlayDescTv.setText(descText);
        overlayView.setOnClickListener(this);
        overlayBtn.setText(buttonText);

        visible = true;

        // Without the overlay permission only its settings screen is opened
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else {
            openVideo(videoId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showOverlay();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), null, null, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    public boolean isNetworkAvailable() {
        if (activity.getApplication() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null);
        }
    }

    public boolean isScreenOn() {
        if (activity.getApplication() != null) {
            final PowerManager pm = (PowerManager) activity.getApplication().getSystemService(Context.POWER_SERVICE);
            return pm.isInteractive(); // check if screen is on
        } else {
            final PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            return pm.isInteractive(); // check if screen is on
        }
    }

    public void hideOverlay() {
        try {
            overlayShown = false;
            visible = false;

            if (countdownTimer != null)
                countdownTimer.cancel();
            if (screenTimer != null)
                screenTimer.cancel();

            activity.unregisterReceiver(systemDialogReceiver);
            windowManager.removeView(overlayRoot);
            if (listener != null) listener.onDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_view)
    View overlayView;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_coin_iv)
    ImageView overlayCoinIv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_coin_tv)
    TextView overlayCoinTv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.coin_container)
    RelativeLayout coinContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_timer_iv)
    ImageView overlayTimerIv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_timer_tv)
    TextView overlayTimerTv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_warning)
    TextView overlayWarningTv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.timer_container)
    RelativeLayout timerContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_start_container)
    LinearLayout overlayStartContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_desc_tv)
    TextView overlayDescTv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_btn)
    Button overlayBtn;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_finish_container)
    LinearLayout overlayFinishContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.bottom_container)
    LinearLayout bottomContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_tryconnect_container)
    LinearLayout overlayTryContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_try_desc_tv)
    TextView overlaytryDescTv;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.overlay_try_btn)
    Button overlaytryBtn;

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.overlay_try_btn)
    public void onOverlaytryBtnClicked() {

        if (isNetworkAvailable()) {
            overlayTryContainer.setVisibility(View.GONE);
            overlayStartContainer.setVisibility(View.VISIBLE);
            if (screenTimer != null) screenTimer.cancel();
            startTimers();
        } else {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void startTimers() {
        Random rnd = new Random();
        int n = rnd.nextInt(6);
        secondsLeft = secondsLeft - n;

        countdownTimer = new CountDownTimer(secondsLeft * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                if (!isNetworkAvailable()) {

                    secondsLeft++;
                    overlayTimerTv.setText(secondsLeft + "");
                    countdownTimer.cancel();
                    overlayStartContainer.setVisibility(View.GONE);
                    overlayTryContainer.setVisibility(View.VISIBLE);

                }
                if (PrefKeys.overlayError) {
                    hideOverlay();
                    MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

                if (secondsLeft == 15) {

                    if (actionType.equals("like") && webMode) {
                        WebActivity.setAutoPlayForLike();
                    } else if (actionType.equals("subs") && webMode) {
                        WebActivity.setAutoPlayForSubs();
                    }
                } else if (secondsLeft == 8) {

                    if (actionType.equals("like") && webMode) {
                        WebActivity.checkLikeTaskState();
                    } else if (actionType.equals("subs") && webMode) {
                        WebActivity.checkSubsTaskState();
                    }
                }

                secondsLeft--;
                overlayTimerTv.setText(secondsLeft + "");
            }

            public void onFinish() {
                updateLayout();

                timerFinished = true;
                overlayWarningTv.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);

                overlayTryContainer.setVisibility(View.GONE);
                overlayStartContainer.setVisibility(View.GONE);
                overlayFinishContainer.setVisibility(View.VISIBLE);
                if (listener != null) listener.onTimerFinished();
            }
        }.start();

        // Stops the countdown as soon as the screen goes off
        screenTimer = new CountDownTimer(secondsLeft * 1000, 50) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                if (!isScreenOn()) {

                    secondsLeft = secondsLeft + 1;
                    overlayTimerTv.setText(secondsLeft + "");
                    countdownTimer.cancel();
                    screenTimer.cancel();
                }
            }

            public void onFinish() {

            }
        }.start();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void updateLayout() {
        final int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.setTitle("Updated Average");

        params.height = utils.dpToPx(95);
        params.gravity = Gravity.BOTTOM;

        try {
            if (windowManager != null) {
                windowManager.updateViewLayout(overlayRoot, params);
                // Lets the finished overlay be dragged around
                bottomContainer.setOnTouchListener(new View.OnTouchListener() {
                    private int initialX;
                    private int initialY;
                    private float initialTouchX;
                    private float initialTouchY;

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                initialX = params.x;
                                initialY = params.y;
                                initialTouchX = event.getRawX();
                                initialTouchY = event.getRawY();
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                params.x = initialX - (int) (event.getRawX() - initialTouchX);
                                params.y = initialY - (int) (event.getRawY() - initialTouchY);
                                windowManager.updateViewLayout(overlayRoot, params);
                                return true;
                        }
                        return false;
                    }
                });
            }
            if ((actionType.equals("subs") && PrefKeys.subsAutoPlay) || (actionType.equals("like") && PrefKeys.likeAutoPlay) || (actionType.equals("view"))) {
                overlayBtn.setVisibility(View.GONE);
                new Handler().postDelayed(this::returnToHome, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openVideo(String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + videoId));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + videoId));

        if (activity != null) {
            if (webMode && !actionType.equals("view")) {
                activity.startActivity(WebActivity.newIntent(this.activity, "https://youtu.be/" + videoId + "?app=desktop", actionType, videoId, false, true));
            } else {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.google.android.youtube");
                        intent.setData(Uri.parse("https://youtu.be/" + videoId));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://youtu.be/" + videoId));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(this::showOverlay, 3000);
                } else {
                    try {
                        intent.setPackage("com.google.android.youtube");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(browserIntent);
                    }
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public Activity activity;
    private boolean visible = false;

    @Inject
    GeneralUtils utils;

    public interface OverlayListener {
        void onTimerFinished();

        void onDismiss();
    }

    public static class OverlayBuilder {

        private final Activity activity;
        private String videoId;
        private String coinText;
        private int seconds;
        private boolean webMode;
        private String actionType;
        private String descText;
        private String buttonText;
        private OverlayListener listener;

        public OverlayBuilder(Activity activity) {
            this.activity = activity;
        }

        public OverlayBuilder setWebMode(boolean webMode) {
            this.webMode = webMode;
            return this;
        }

        public OverlayBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public OverlayBuilder setDescText(String descText) {
            this.descText = descText;
            return this;
        }

        public OverlayBuilder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public OverlayBuilder setCoinText(String coinText) {
            this.coinText = coinText;
            return this;
        }

        public OverlayBuilder setSeconds(int seconds) {
            this.seconds = seconds;
            return this;
        }

        public OverlayBuilder setVideoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public OverlayBuilder setListener(OverlayListener listener) {
            this.listener = listener;
            return this;
        }

        public OverlayHelper build() {
            return new OverlayHelper(activity, videoId, coinText, seconds, descText, webMode, actionType, buttonText, listener);
        }
    }

    public boolean isTimerFinished() {
        return timerFinished;
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }
}
