/*
 * Bridges interstitial adapter events to InterstitialAd's AdListener, passing on clicks, loads,
 * errors, shows and closes when a listener is set.
 */
package com.prisavan.sdk.adboost;

import com.prisavan.sdk.adboost.adapter.AdAdapter;
import com.prisavan.sdk.adboost.adapter.AdAdapterListener;

class InterstitialAdListener extends AdAdapterListener {
    final InterstitialAd interstitialAd;

    InterstitialAdListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }


    @Override
    public void onAdClicked(AdAdapter adAdapter) {
        if (interstitialAd.adListener != null) {
            interstitialAd.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(AdAdapter adAdapter) {
        if (interstitialAd.adListener != null) {
            interstitialAd.adListener.onAdLoaded();
        }
    }


    @Override
    public void onAdError(AdAdapter adAdapter, AdError adError) {
        if (interstitialAd.adListener != null) {
            // A null error produces no callback.
            if (adError != null) {
                interstitialAd.adListener.onAdError(adError.getErrorMessage());
            }
        }
    }

    @Override
    public void onAdShow(AdAdapter adAdapter) {
        // Reaches the app as onAdShow, separate from the earlier onAdLoaded.
        if (interstitialAd.adListener != null) {
            interstitialAd.adListener.onAdShow();
        }
    }

    @Override
    public void onAdClose(AdAdapter adAdapter) {
        // The adapter is destroyed before the app learns of the close, so onAdClosed runs after
        // cleanup.
        interstitialAd.destroy();
        if (interstitialAd.adListener != null) {
            interstitialAd.adListener.onAdClosed();
        }
    }
}
