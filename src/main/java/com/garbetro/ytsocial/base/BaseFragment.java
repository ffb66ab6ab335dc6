/*
 * Fragment version of BaseActivity that implements BaseContract.View. onCreate injects the
 * fragment, builds a CacheHelper from the host context and sets up a reusable, non-cancellable
 * progress HUD that the show and hide methods share. Several methods read getContext() or
 * getActivity() and either skip their work or throw when the fragment is detached. twoOptionDialog
 * matches the activity version, with one special positive label described there.
 */
package com.garbetro.ytsocial.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.garbetro.ytsocial.R;

import java.util.Objects;

public class BaseFragment extends Fragment implements BaseContract.View{
    /**
     * Built in onCreate, so the progress methods rely on onCreate having already run.
     */
    private KProgressHUD progressHUD;
    /**
     * Holds the last two-option dialog so a new call can close it first.
     */
    private MaterialDialog materialDialog;
    CacheHelper cacheHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getApp().getNetComponent().inject(this);
        // requireNonNull throws if there is no context; during onCreate the fragment is attached,
        // so a context is present.
        cacheHelper = new CacheHelper(Objects.requireNonNull(getContext()));
        // As in the activity, showProgressWithLabels replaces these default labels, and later
        // showProgress calls keep the replaced text.
        progressHUD = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setLabel(getString(R.string.pls_wait))
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onError(int resId) {

    }

    @Override
    public void onError(String message) {
        try {
            // A detached fragment has no context, and then the error is not shown.
            if (getContext() != null) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.error))
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.ok_cap), (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }catch (WindowManager.BadTokenException e){

        }
    }

    @Override
    public void showProgress() {
        try {
            // The isShowing check keeps a second call from showing the HUD again.
            if (!progressHUD.isShowing()) {
                if (progressHUD != null) {
                    progressHUD.show();
                }
            }
        }catch (WindowManager.BadTokenException e){

        }

    }

    @Override
    public void showProgressWithLabels(String label, String details) {
        try {
            // A call made while the HUD is showing is ignored and leaves the labels unchanged.
            if (!progressHUD.isShowing()) {
                if (progressHUD != null) {
                    progressHUD.setLabel(label);
                    progressHUD.setDetailsLabel(details);
                    progressHUD.show();
                }
            }
        }catch (WindowManager.BadTokenException e){

        }

    }

    @Override
    public void hideProgress() {
        try {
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
        // requireNonNull throws when the fragment is detached; the OK button finishes the activity
        // passed in.
        new MaterialDialog.Builder(Objects.requireNonNull(getContext()))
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
        new MaterialDialog.Builder(Objects.requireNonNull(getContext()))
                .title(title)
                .content(message)
                .positiveText(getString(R.string.ok_cap))
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) Objects.requireNonNull(getActivity()).getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no default network the info is null, and the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }
    @Override
    public boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the email pattern runs.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    @Override
    public boolean isPhoneValid(String phone) {
        // Matches exactly ten digits: "0123456789" passes and "012345678" fails. A null phone
        // throws NullPointerException.
        String phoneno = "^\\d{10}$";
        return phone.matches(phoneno);
    }
    @Override
    public String getEditTextValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void twoOptionDialog(String title,String desc,String positiveBut,String negativeBut, MaterialDialog.SingleButtonCallback positiveCallback,MaterialDialog.SingleButtonCallback negativeCallback) {
        // When the fragment is detached, no dialog is shown and neither callback is called.
        if (getContext() != null) {
            if(materialDialog !=null){
                materialDialog.dismiss();
            }
            materialDialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.two_option_dialog, false)
                    .onPositive(positiveCallback)
                    .onNegative(negativeCallback)
                    .show();
            View view = materialDialog.getCustomView();
            // Unlike the activity version, back presses and touches outside the dialog do not
            // close it.
            materialDialog.setCancelable(false);
            materialDialog.setCanceledOnTouchOutside(false);
            TextView positiveBtn = view.findViewById(R.id.positive_button);
            TextView negativeBtn = view.findViewById(R.id.negative_button);
            TextView title_tv = view.findViewById(R.id.title_tv);
            TextView desc_tv = view.findViewById(R.id.desc_tv);
            ImageView cancel_iv = view.findViewById(R.id.cancel_iv);
            cancel_iv.setOnClickListener(v -> materialDialog.dismiss());
            // For the exact label "subsandlike", the positive button is hidden and the close icon
            // runs the positive callback in place of simply dismissing. Any other label leaves the
            // close icon as a plain dismiss.
            if (positiveBut.equals("subsandlike")) {
                positiveBtn.setVisibility(View.GONE);
                cancel_iv.setOnClickListener(v -> positiveCallback.onClick(materialDialog, DialogAction.POSITIVE));
            }else {
                positiveBtn.setOnClickListener(v -> positiveCallback.onClick(materialDialog, DialogAction.POSITIVE));
            }
            // The callbacks receive the dialog but are not followed by a dismiss, so closing it is
            // up to them.
            negativeBtn.setOnClickListener(v -> negativeCallback.onClick(materialDialog, DialogAction.NEGATIVE));
            title_tv.setText(title);
            desc_tv.setText(desc);
            // Even when hidden, the positive button still gets its text set.
            positiveBtn.setText(positiveBut);
            negativeBtn.setText(negativeBut);
        }
    }
}
