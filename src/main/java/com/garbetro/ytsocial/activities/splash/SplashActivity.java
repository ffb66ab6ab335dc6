package com.garbetro.ytsocial.activities.splash;

import android.content.Intent;
import android.os.Bundle;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.auth.AuthActivity;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.utils.RemoteConfigHelper;
import com.garbetro.ytsocial.utils.SecurityUtils;

import javax.inject.Inject;

/**
 * Launcher. Remote Config may hold the app (under construction) or force an update; otherwise the
 * presenter fetches the configuration and routes to sign-in or home.
 */
public class SplashActivity extends BaseActivity implements SplashActivityContract.View {
    @Inject
    SecurityUtils securityUtils;
    private SplashActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MyApplication.getApp().getNetComponent().inject(this);
        presenter = new SplashActivityPresenter(this);
        presenter.attachView(this);
        RemoteConfigHelper remoteConfig = RemoteConfigHelper.getInstance();
        if (remoteConfig.isUnderConstruction()) {
            openInfoDialog(remoteConfig.getConstructionDesc(), remoteConfig.getConstructionTitle(), this);
        } else if (controlVersion()) {
            showForceUpdatePopup();
        } else {
            presenter.getConfigurations();
        }
    }

    @Override
    public void openHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class).putExtras(getIntent()));
        finish();
    }

    @Override
    public void openAuthActivity() {
        startActivity(AuthActivity.createIntent(this));
        finish();
    }
}
