/*
 * Checks that the running app is not debuggable, was installed by the Play Store package, and has
 * a signing certificate whose digest matches a stored value. isSecure combines the three private
 * checks and is the only public entry point.
 */
package com.garbetro.ytsocial.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class SecurityUtils {
    /**
     * Base64 text that is compared against the encoded SHA digest computed for each signing
     * certificate.
     */
    private static final String SIGNATURE = "MHMz+sOUgraGsSe0ai7rCz56Kn8=";
    private static final String PLAY_STORE_APP_ID = "com.android.vending";
    private Application application;

    public SecurityUtils(Application application) {
        this.application = application;
    }

    private boolean checkDebuggable() {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A null installer name, as for apps installed outside a store, fails the check.
     */
    private boolean verifyInstaller() {
        final String installer = this.application.getPackageManager()
                .getInstallerPackageName(this.application.getPackageName());
        return installer != null && installer.trim().startsWith(PLAY_STORE_APP_ID);
    }

    /**
     * Returns true as soon as any one signature matches. The "SHA" algorithm name resolves to
     * SHA-1, and Base64.DEFAULT ends its output with a newline, which trim removes before
     * comparing. Any exception, such as a missing package, yields false.
     */
    private boolean checkAppSignature() {
        try {
            final PackageInfo packageInfo = this.application.getPackageManager()
                    .getPackageInfo(this.application.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA");
                //Hash the installed signature
                md.update(signature.toByteArray());
                final String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT).trim();
                //Compare the signatures
                if (SIGNATURE.equals(currentSignature.trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isSecure() {
        // Evaluated left to right with short-circuiting, so a debuggable build returns false
        // without querying the installer or the signatures.
        return !checkDebuggable() && verifyInstaller() && checkAppSignature();
    }
}
