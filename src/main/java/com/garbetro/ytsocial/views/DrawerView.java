/*
 * Builds a vertical menu from the drawer layout and sends every item's click through one onClick.
 * That method closes the enclosing drawer first, then opens the chosen screen or the logout
 * dialog.
 */
package com.garbetro.ytsocial.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity;
import com.garbetro.ytsocial.activities.fqa.FqaActivity;
import com.garbetro.ytsocial.activities.privacyPolicy.PrivacyPolicyActivity;
import com.garbetro.ytsocial.activities.win.WinActivity;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.utils.GeneralUtils;

import javax.inject.Inject;

/**
 * The home screen's side menu: each item opens its screen; logout shows LogoutFragment.
 */
public class DrawerView extends LinearLayout implements View.OnClickListener {
    @Inject
    GeneralUtils utils;

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection comes first because utils is used for the padding on the next lines.
        MyApplication.getApp().getNetComponent().inject(this);
        setOrientation(VERTICAL);
        // Applies 16 dp on every side, converted for the device's density.
        int padding = utils.dpToPx(16);
        setPadding(padding, padding, padding, padding);
        inflate(context, R.layout.drawer, this);
        // Only these six ids get the listener, so onClick never sees any other id.
        for (int id : new int[]{R.id.drawer_buy_coin, R.id.drawer_be_vip, R.id.drawer_fqa, R.id.drawer_privacy, R.id.drawer_win, R.id.drawer_logout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The view must live in an AppCompatActivity: the cast fails otherwise, and the logout
        // dialog needs its fragment manager.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        int id = view.getId();
        // The drawer closes only when this view sits directly inside a DrawerLayout.
        if (getParent() instanceof DrawerLayout) {
            ((DrawerLayout) getParent()).closeDrawers();
        }
        if (id == R.id.drawer_logout) {
            new LogoutFragment().show(activity.getSupportFragmentManager(), "LogoutFragment");
        } else if (id == R.id.drawer_be_vip) {
            activity.startActivity(BeVipActivity.newIntent(activity));
        } else {
            // Anything not matched earlier falls to WinActivity, which here can only be
            // drawer_win.
            Class<?> screen = id == R.id.drawer_buy_coin ? BuyCoinActivity.class : id == R.id.drawer_fqa ? FqaActivity.class
                    : id == R.id.drawer_privacy ? PrivacyPolicyActivity.class : WinActivity.class;
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
