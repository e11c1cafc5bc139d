/*
 * Stand-in for Google Mobile Ads, an ad service that no registry serves (README: stand-ins).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Keeps the application context, which the preloader uses. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.initializedContext = context.getApplicationContext();
        StandIn.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
