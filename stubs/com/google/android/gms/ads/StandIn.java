/*
 * Stand-in for Google Mobile Ads, an ad service that no registry serves (README: stand-ins).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** Not part of the SDK: what the stand-in's loads share. */
public final class StandIn {
    static Context initializedContext;

    private StandIn() {
    }

    /** The application context that MobileAds.initialize kept, or null before it. */
    public static Context initializedContext() {
        return initializedContext;
    }

    /** Answers later, on the main looper, never inside the call. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static boolean online(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static LoadAdError networkError() {
        return new LoadAdError(2, "Network error", "com.google.android.gms.ads");
    }

    /** Loads the ad while the device is online, and fails with a network error otherwise. */
    public static <T> void load(Context context, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (online(context)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(networkError());
            }
        });
    }
}
