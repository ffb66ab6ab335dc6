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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garbetro.ytsocial.R;

import android.annotation.SuppressLint;

import java.util.Objects;

/**
 * Full-screen confirm dialog. It does not act on the choice itself but reports it through
 * ConfirmListener.
 */
public class DeleteAccountFragment extends AppCompatDialogFragment {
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

    /**
     * Set through setLogoutListener. It must be non-null before the logout button can be clicked.
     */
    public ConfirmListener logoutListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fragment_delete_account_popup, container, false);
        // The unbinder is kept so onDestroyView() can release these bindings when the view goes away.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    // releases the view bindings
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // the content
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The content is an empty full-size RelativeLayout. The transparent background set below
        // stops the default dialog frame from showing around it.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Back or an outside touch closes the dialog without calling the listener.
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
        // This class only ever sends true, and sends it before dismiss(). A null listener throws here,
        // and dismiss() is then not reached.
        logoutListener.onConfirm(true);
        dismiss();
    }

    // stretches the dialog window over the whole screen
    @Override
    public void onStart() {
        super.onStart();
        // The full-screen size is set again after super.onStart(). A null dialog is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
        }
    }

    @OnClick(R.id.quit_button)
    @SuppressLint("NonConstantResourceId")
    public void onQuitButtonClicked() {
        // Quitting sends no callback, so to the listener it looks the same as a cancel.
        dismiss();
    }

    /**
     * To set confirm listener to this view
     *
     * @param listener - listener
     */
    public void setLogoutListener(ConfirmListener listener) {
        this.logoutListener = listener;
    }

    public interface ConfirmListener {
        void onConfirm(boolean confirmed);
    }
}
