/*
 * Ties a LogoutFragment to its inflated layout. It fills the fragment's name, detail, quitButton
 * and logoutButton fields by id and attaches click listeners that call onQuitButtonClicked and
 * onLogoutButtonClicked. unbind() reverses each step and can run only once.
 */
package com.garbetro.ytsocial.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garbetro.ytsocial.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogoutFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(), which sets it to null.
     */
    public LogoutFragment target;

    public View quitButtonView;
    public View logoutButtonView;

    @UiThread
    public LogoutFragment_ViewBinding(final LogoutFragment fragment, View source) {
        this.target = fragment;

        // A required lookup, so a missing id or a view of the wrong type throws here instead of
        // leaving a null field.
        fragment.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        fragment.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.quit_button, "field 'quitButton' and method 'onQuitButtonClicked'");
        fragment.quitButton = Utils.castView(view, R.id.quit_button, "field 'quitButton'", Button.class);
        quitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onQuitButtonClicked();
            }
        });
        // The variable view is reused, so from here on it refers to the logout button, not the
        // quit button.
        view = Utils.findRequiredView(source, R.id.logout_button, "field 'logoutButton' and method 'onLogoutButtonClicked'");
        fragment.logoutButton = Utils.castView(view, R.id.logout_button, "field 'logoutButton'", Button.class);
        logoutButtonView = view;
        // The listener calls onLogoutButtonClicked, which clears the cache and finishes the host
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onLogoutButtonClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogoutFragment fragment = this.target;
        // target is null only after an earlier unbind(), so calling it twice throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.name = null;
        fragment.detail = null;
        fragment.quitButton = null;
        fragment.logoutButton = null;

        // Once the listeners are removed, the views no longer reach the fragment through the
        // anonymous listeners.
        quitButtonView.setOnClickListener(null);
        quitButtonView = null;
        logoutButtonView.setOnClickListener(null);
        logoutButtonView = null;

    }
}
