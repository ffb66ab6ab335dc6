package com.garbetro.ytsocial.activities.privacyPolicy;

import android.os.Bundle;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity implements PrivacyPolicyActivityContract.View {

    private PrivacyPolicyActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        presenter = new PrivacyPolicyActivityPresenter();
        presenter.attachView(this);
    }
}
