// Stand-in for Google Play services sign-in (not served here): only the members the app calls.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * The intent is ignored; Play services reads the result from it.
 */
public final class Auth {
    /** Answers every sign-in with the stand-in's account (see GoogleSignIn.standIn). */
    public static final GoogleSignInApi GoogleSignInApi = data -> new GoogleSignInResult(GoogleSignIn.next);
}
