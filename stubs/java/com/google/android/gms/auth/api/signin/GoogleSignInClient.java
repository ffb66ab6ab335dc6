// Stand-in for Google Play services sign-in (not served here): only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    /** Google's account picker is not here: the caller's result comes from GoogleSignIn.standIn. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
