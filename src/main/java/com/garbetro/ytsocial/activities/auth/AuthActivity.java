/*
 * Runs Google sign-in and hands the resulting account to AuthHelper for the app's own sign-in. The
 * button opens Google's sign-in screen, and its answer comes back to onActivityResult under
 * RC_SIGN_IN. Only a successful result goes on to AuthHelper, whose outcome either opens home or
 * shows an error.
 */
package com.garbetro.ytsocial.activities.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.utils.AuthHelper;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * Sign-in: Google sign-in gives the account and id token, AuthHelper signs it in at the backend,
 * then home opens. A refusal shows the error.
 */
public class AuthActivity extends BaseActivity implements AuthActivityContract.View {
    /**
     * Request code that picks out the Google sign-in result among activity results.
     */
    private static final int RC_SIGN_IN = 9001;
    private AuthActivityPresenter presenter;
    private GoogleSignInClient googleSignInClient;

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        presenter = new AuthActivityPresenter();
        presenter.attachView(this);
        // The id token is requested for the server's client id, so the account carries a token
        // issued for that server client.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
        findViewById(R.id.sign_in_button).setOnClickListener(v ->
                startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are left to the base class.
        if (requestCode != RC_SIGN_IN) return;
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (!result.isSuccess()) {
            onError(getString(R.string.google_sign_in_failed));
            return;
        }
        // Progress stays up until the backend answers, and both outcomes hide it.
        showProgress();
        AuthHelper authHelper = new AuthHelper(this);
        authHelper.signIn(result.getSignInAccount()).subscribe(user -> {
            hideProgress();
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing keeps back navigation from home from returning to the sign-in screen.
            finish();
        }, e -> {
            hideProgress();
            // AuthHelper turns the failure into the message shown.
            onError(authHelper.getError(e));
        });
    }
}
