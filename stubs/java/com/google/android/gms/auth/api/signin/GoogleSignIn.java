// Stand-in for Google Play services sign-in (not served here): only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    /** The account the next sign-in gives. */
    public static GoogleSignInAccount next = new GoogleSignInAccount("user@gmail.com", "stand-in-id-token");

    /** Stand-in only, for a test's own call: sign-ins give this account; a null idToken refuses them. */
    public static void standIn(String email, String idToken) {
        next = idToken == null ? null : new GoogleSignInAccount(email, idToken);
    }

    /**
     * Both arguments are ignored, unlike Play services, which configures the client from the
     * options.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
