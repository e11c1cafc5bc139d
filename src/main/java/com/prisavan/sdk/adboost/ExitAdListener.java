/*
 * Relays exit adapter events to the ExitAd's listener, mapping the exit and no buttons to onExit
 * and onNo.
 */
package com.prisavan.sdk.adboost;

import com.prisavan.sdk.adboost.adapter.AdAdapter;
import com.prisavan.sdk.adboost.adapter.ExitAdapterListener;

class ExitAdListener extends ExitAdapterListener {
    final ExitAd exitAd;

    ExitAdListener(ExitAd exitAd) {
        this.exitAd = exitAd;
    }

    @Override
    public void onAdLoaded(AdAdapter adAdapter) {
        // The parent's load handling runs before the app's listener hears of it.
        super.onAdLoaded(adAdapter);
        if (exitAd.listener != null) {
            exitAd.listener.onAdLoaded();
        }
    }

    @Override
    public void onExitClicked(AdAdapter adAdapter) {
        // Every callback is skipped while no listener is set on the ExitAd.
        if (exitAd.listener != null) {
            exitAd.listener.onExit();
        }
    }

    @Override
    public void onNoClicked(AdAdapter adAdapter) {
        if (exitAd.listener != null) {
            exitAd.listener.onNo();
        }
    }
    @Override
    public void onAdClicked(AdAdapter adAdapter) {
        if (exitAd.listener != null) {
            exitAd.listener.onAdClicked();
        }
    }

    @Override
    public void onAdError(AdAdapter adAdapter, AdError adError) {
        if (exitAd.listener != null) {
            // A null error produces no callback.
            if (adError != null) {
                exitAd.listener.onAdError(adError.getErrorMessage());
            }
        }
    }
}
