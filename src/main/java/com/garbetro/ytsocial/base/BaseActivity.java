/*
 * Base screen that implements BaseContract.View for every activity extending it. In onCreate it
 * injects the activity through the app component, makes a CacheHelper, locks the screen to
 * portrait and builds a progress HUD that later show and hide calls reuse. Subclasses must call
 * super.onCreate before any progress method, since those methods read the HUD built there. It also
 * records the most recently created activity in a static field, and offers dialog helpers, input
 * checks and a forced-update check.
 */
package com.garbetro.ytsocial.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.garbetro.ytsocial.BuildConfig;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.utils.RemoteConfigHelper;

public abstract class BaseActivity extends AppCompatActivity implements BaseContract.View, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * One HUD per activity, reused by every show and hide call instead of creating a new one each
     * time.
     */
    private KProgressHUD progressHUD;
    /**
     * The last two-option dialog, kept so the next call can dismiss it before showing a new one.
     */
    private MaterialDialog materialDialog;

    /**
     * Holds the activity whose onCreate ran most recently, until that activity is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Package-private and rebuilt for each activity from that activity's own context.
     */
    CacheHelper cacheHelper;

    /**
     * Returns null after the tracked activity is destroyed and before another activity runs
     * onCreate.
     */
    public static Context getInstance() {
        return context;
    }

    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new activity overwrites this, so it always points at the one created last.
        context=this;
        MyApplication.getApp().getNetComponent().inject(this);

        cacheHelper = new CacheHelper(this);
        // Locks every subclass to portrait; a subclass can change this after calling
        // super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The HUD cannot be cancelled by the user, so only hideProgress removes it. The labels set
        // here are the defaults, but showProgressWithLabels overwrites them and later showProgress
        // calls keep the new text.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.pls_wait))
                .setDetailsLabel(getString(R.string.loading))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }


    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only when it still points at this activity, so destroying an older
        // activity never wipes a newer one's entry.
        if (context == this) context = null;
    }


    @Override
    public void onError(int resId) {

    }

    @Override
    public void onError(String message) {
        // If the window token is no longer valid, for example while the activity is finishing,
        // Android throws BadTokenException; the error is then dropped without showing anything.
        try {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.ok_cap), (dialog, which) -> dialog.dismiss())
                    .show();
        }catch (WindowManager.BadTokenException e){

        }
    }

    @Override
    public void showProgress() {
        try {
            // The isShowing check keeps repeated calls from showing the HUD a second time.
            if (!progressHUD.isShowing()) {
                progressHUD.show();
            }
        }catch (WindowManager.BadTokenException e){

        }


    }
    @Override
    public void showProgressWithLabels(String label, String details) {
        try {
            // Labels change only when the HUD is hidden; if it is already showing, the call does
            // nothing and the current text stays.
            if (!progressHUD.isShowing()) {
                progressHUD.setLabel(label);
                progressHUD.setDetailsLabel(details);
                progressHUD.show();
            }
        }catch (WindowManager.BadTokenException e){

        }

    }


    @Override
    public void hideProgress() {
        try {
            // Dismisses only a showing HUD, so calling this twice does nothing the second time.
            if (progressHUD.isShowing()) {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
            }
        }catch (WindowManager.BadTokenException e){

        }

    }

    @Override
    public boolean isProgress() {
        return progressHUD.isShowing();
    }

    @Override
    public void openInfoDialog(String message, String title, Activity activity) {
        // The dialog is attached to this activity, but its OK button finishes the activity passed
        // in, which may be a different one.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.ok_cap))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();

                })
                .show();
    }

    @Override
    public void openInfoDialog(String message, String title) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.ok_cap))
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }


    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case
        // returns false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    public boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the pattern is checked.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
    @Override
    public boolean isPhoneValid(String phone) {
        // Accepts exactly ten digits: "0123456789" passes, while "+0123456789" or a nine-digit
        // string fails. A null phone throws NullPointerException.
        String phoneno = "^\\d{10}$";
        return phone.matches(phoneno);
    }
    @Override
    public String getEditTextValue(EditText editText) {
        // Trimming turns input made only of spaces into an empty string.
        return editText.getText().toString().trim();
    }



    @Override
    public void twoOptionDialog(String title,String desc,String positiveBut,String negativeBut, MaterialDialog.SingleButtonCallback positiveCallback,MaterialDialog.SingleButtonCallback negativeCallback) {
        // Only one two-option dialog is tracked at a time, so any earlier one is closed first.
        if(materialDialog !=null){
            materialDialog.dismiss();
        }
        materialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.two_option_dialog, false)
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .show();
        // The layout's own TextViews act as the buttons, and their listeners are attached below.
        View view = materialDialog.getCustomView();
        TextView positiveBtn =  view.findViewById(R.id.positive_button);
        TextView negativeBtn =  view.findViewById(R.id.negative_button);
        TextView title_tv =  view.findViewById(R.id.title_tv);
        TextView desc_tv =  view.findViewById(R.id.desc_tv);
        ImageView cancel_iv =  view.findViewById(R.id.cancel_iv);
        // The close icon only dismisses the dialog and calls neither callback.
        cancel_iv.setOnClickListener(v -> materialDialog.dismiss());
        // These listeners only call the callbacks and never dismiss the dialog, so each callback
        // must dismiss it through the dialog it receives.
        positiveBtn.setOnClickListener(v -> positiveCallback.onClick(materialDialog,DialogAction.POSITIVE));
        negativeBtn.setOnClickListener(v -> negativeCallback.onClick(materialDialog,DialogAction.NEGATIVE));
        title_tv.setText(title);
        desc_tv.setText(desc);
        positiveBtn.setText(positiveBut);
        negativeBtn.setText(negativeBut);
    }

    /** Splash and home: true when Remote Config forces an update and this build is older than its version. */
    public boolean controlVersion() {
        RemoteConfigHelper remoteConfig = RemoteConfigHelper.getInstance();
        // Example: when forceUpdate is true, a build with version code 12 against a remote value
        // of 15 returns true; with equal codes, or forceUpdate false, it returns false.
        return remoteConfig.forceUpdate() && BuildConfig.VERSION_CODE < remoteConfig.getVersionCode();
    }

    /** A dialog that cannot be dismissed; its button opens the app's store page and closes the screen. */
    public void showForceUpdatePopup() {
        new MaterialDialog.Builder(this)
                .title(R.string.force_update_title)
                .content(R.string.force_update_desc)
                .positiveText(R.string.force_update_button)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    // The store page is opened from the app's package name; finish() then removes
                    // this screen, so it is no longer in the back stack.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    finish();
                })
                .show();
    }

    @Override
    public void onGlobalLayout() {

    }


}
