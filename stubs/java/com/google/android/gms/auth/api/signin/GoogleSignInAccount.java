// Stand-in for Google Play services sign-in (not served here): only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() {
        // Derived from the email's hash here; Play services returns the account's own Google ID.
        return Integer.toHexString(email.hashCode());
    }

    public String getIdToken() {
        return idToken;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
