/*
 * Stand-in for the Facebook SDK. Its core is served, but its init contacts Facebook's servers at
 * once, which these machines must not reach, and needs an app id and client token that the
 * project doesn't hold (README: stand-ins).
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    /** Records that the SDK is initialised for that context. */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
