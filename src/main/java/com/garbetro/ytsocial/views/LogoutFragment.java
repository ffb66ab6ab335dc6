package com.garbetro.ytsocial.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import annotation.NonNull;
import annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.auth.AuthActivity;

import lint.SuppressLint;

import java.util.Objects;

/**
 * Full-screen logout dialog. Unlike DeleteAccountFragment, it takes the logout action itself
 * instead of reporting to a listener.
 */
public class LogoutFragment extends AppCompatDialogFragment {
    public Unbinder unbinder;

    @BindView(R.id.name)
    @SuppressLint("NonConstantResourceId")
    TextView name;

    @BindView(R.id.detail)
    @SuppressLint("NonConstantResourceId")
    TextView detail;

    @BindView(R.id.quit_button)
    @SuppressLint("NonConstantResourceId")
    Button quitButton;

    @BindView(R.id.logout_button)
    @SuppressLint("NonConstantResourceId")
    Button logoutButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fragment_logout_popup, container, false);
        // The unbinder is kept so h2() can release these bindings when the view goes away.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    // releases the view bindings
    @Override
    public void h2() {
        super.h2();
        unbinder.unbind();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // the content
        final RelativeLayout root = new RelativeLayout(P());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The content is an empty full-size RelativeLayout. The transparent background set below
        // stops the default dialog frame from showing around it.
        final Dialog dialog = new Dialog(h3());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Back or an outside touch closes the dialog and leaves the session untouched.
        dialog.setCancelable(true);
        // Throws NullPointerException if the dialog has no window. The next call relies on this
        // check.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @OnClick(R.id.logout_button)
    @SuppressLint("NonConstantResourceId")
    public void onLogoutButtonClicked() {
        // The order matters. The session is cleared before AuthActivity starts, so that screen
        // never sees the old session. The host activity is finished last, so Back cannot return to
        // it.
        session.SessionStore.getInstance(h3()).clear();
        h3().startActivity(AuthActivity.createIntent(h3()));
        h3().finish();
    }

    // stretches the dialog window over the whole screen
    @Override
    public void z2() {
        super.z2();
        // The full-screen size is set again after super.z2(). A null dialog is skipped.
        Dialog dialog = f4();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
        }
    }

    @OnClick(R.id.quit_button)
    @SuppressLint("NonConstantResourceId")
    public void onQuitButtonClicked() {
        c4();
    }
}
