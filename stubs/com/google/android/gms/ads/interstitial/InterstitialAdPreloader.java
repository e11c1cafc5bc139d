/*
 * Stand-in for Google Mobile Ads, an ad service that no registry serves (README: stand-ins).
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Keeps a buffer of ads per preload id. */
public final class InterstitialAdPreloader {
    private static final Map<String, ArrayDeque<InterstitialAd>> buffers = new HashMap<>();
    private static final Map<String, PreloadCallbackV2> callbacks = new HashMap<>();

    private InterstitialAdPreloader() {
    }

    /** Fills the buffer up to the configured size, with one onAdPreloaded per ad. */
    public static void start(String preloadId, PreloadConfiguration configuration,
            PreloadCallbackV2 callback) {
        callbacks.put(preloadId, callback);
        Context context = StandIn.initializedContext();
        StandIn.post(() -> {
            if (context == null) {
                callback.onAdFailedToPreload(preloadId, new AdError(0, "MobileAds is not initialized."));
            } else if (!StandIn.online(context)) {
                callback.onAdFailedToPreload(preloadId, StandIn.networkError());
            } else {
                ArrayDeque<InterstitialAd> buffer = buffers.computeIfAbsent(preloadId, id -> new ArrayDeque<>());
                while (buffer.size() < configuration.getBufferSize()) {
                    buffer.add(new InterstitialAd());
                    callback.onAdPreloaded(preloadId, new ResponseInfo());
                }
            }
        });
    }

    public static boolean isAdAvailable(String preloadId) {
        ArrayDeque<InterstitialAd> buffer = buffers.get(preloadId);
        return buffer != null && !buffer.isEmpty();
    }

    /** Takes the oldest ad, or null; taking the last one calls onAdsExhausted. */
    public static InterstitialAd pollAd(String preloadId) {
        if (!isAdAvailable(preloadId)) {
            return null;
        }
        InterstitialAd ad = buffers.get(preloadId).poll();
        if (buffers.get(preloadId).isEmpty()) {
            callbacks.get(preloadId).onAdsExhausted(preloadId);
        }
        return ad;
    }
}
