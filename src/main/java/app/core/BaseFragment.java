/*
 * Gives fragment subclasses shared view behaviour for the BaseView contract: a reusable progress
 * HUD, a modal error dialog, a connectivity check and small input checks. onCreate first injects
 * through AppComponent, then builds a CacheHelper and configures one KProgressHUD. showProgress,
 * showProgressDialog, hideProgress and isProgressShowing all reuse that HUD. The dialog methods
 * print and swallow BadTokenException and IllegalArgumentException, so losing the window during a
 * call does not crash the fragment.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.MyApplication;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * Base for the app's fragments. cacheHelper and progressDialog are set only in onCreate, so any method
 * below that touches progressDialog must run after it.
 */
public class BaseFragment extends Fragment implements BaseContract.BaseView {
    /**
     * Made with new rather than CacheHelper.getInstance, so each fragment has its own object. All
     * of them open the same preferences file, so the values are shared.
     */
    public CacheHelper cacheHelper;

    /**
     * One HUD per fragment. Text set by showProgressDialog stays on it, so later plain
     * showProgress calls show that text too.
     */
    public KProgressHUD progressDialog;

    /**
     * Dismisses only while attached to a context and while the HUD is showing; otherwise it does
     * nothing.
     */
    @Override
    public void hideProgress() {
        try {
            if (getContext() != null && progressDialog.isShowing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (WindowManager.BadTokenException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument becomes the main label and the second the details label, replacing the
     * pls_wait and loading defaults. If the HUD is already showing, the call is skipped and the
     * new text is not applied.
     */
    @Override
    public void showProgressDialog(String min, String desc) {
        try {
            if (getContext() != null && !progressDialog.isShowing()) {
                if (progressDialog != null) {
                    progressDialog.setLabel(min);
                    progressDialog.setDetailsLabel(desc);
                    progressDialog.show();
                }
            }
        } catch (WindowManager.BadTokenException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: inject runs first, then cacheHelper and the HUD are built from requireContext().
     * isProgressShowing has no null check and throws NullPointerException if called before this.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getAppComponent()
                .inject(this);
        cacheHelper = new CacheHelper(requireContext());

        // Set non-cancellable so a back press cannot close it; only hideProgress does. Dim amount
        // 0.5f darkens the screen behind it by half.
        progressDialog = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setLabel(getString(R.string.pls_wait))
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    /**
     * Empty default for the BaseView callback, so a subclass that ignores selections need not
     * implement it.
     */
    @Override
    public void onItemSelected(int position) {
    }

    /**
     * The dialog is non-cancelable, so only the OK button, wired to dismissDialog, closes it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onError(String message) {
        try {
            // When getContext() is null nothing is shown and the message is dropped.
            if (getContext() != null) {
                new MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialogTheme)
                        .setTitle(getString(R.string.error))
                        .setMessage(message)
                        .setBackground(requireActivity().getDrawable(R.drawable.shape_white_rounded))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok_cap), BaseFragment::dismissDialog)
                        .show();
            }
        } catch (WindowManager.BadTokenException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * requireContext throws IllegalStateException when detached, so call this only while attached.
     * On API 23 and above only cellular, Wi-Fi or Ethernet transports count, so a network with
     * other transports alone returns false. Older versions rely on NetworkInfo.isConnected. A
     * missing ConnectivityManager gives false.
     */
    @Override
    public boolean hasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = cm.getActiveNetwork();
                NetworkCapabilities nc = cm.getNetworkCapabilities(activeNetwork);
                return nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * Shows whatever labels the HUD last held. A second call while it is already showing does
     * nothing.
     */
    @Override
    public void showProgress() {
        try {
            if (getContext() != null && !progressDialog.isShowing()) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }
        } catch (WindowManager.BadTokenException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input returns false before the pattern runs. Otherwise the whole string must
     * match EMAIL_ADDRESS.
     */
    @Override
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Requires exactly ten ASCII digits and nothing else: "5551234567" passes, while
     * "+15551234567" and "555-123-4567" fail. A null argument throws NullPointerException from
     * matcher.
     */
    @Override
    public boolean isValidPhone(String phone) {
        Pattern pattern = Pattern.compile("^\\d{10}$");
        java.util.regex.Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * Matches DialogInterface.OnClickListener, so it can be passed as a method reference. The
     * which argument is ignored.
     */
    public static void dismissDialog(DialogInterface d, int which) {
        d.dismiss();
    }

    /**
     * Only delegates to Fragment's default. A subclass that does not override it gets whatever the
     * superclass returns.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Removes leading and trailing whitespace only, so "  a b " gives "a b".
     */
    @Override
    public String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Reports the HUD's own state, which is the same check showProgress and showProgressDialog
     * make before showing.
     */
    @Override
    public boolean isProgressShowing() {
        return progressDialog.isShowing();
    }
}
