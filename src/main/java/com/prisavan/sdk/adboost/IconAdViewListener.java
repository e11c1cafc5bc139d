/*
 * Relays icon adapter callbacks to an IconAdView, swapping in each loaded view, setting isReady
 * and notifying the view's AdListener.
 */
package com.prisavan.sdk.adboost;

import android.view.View;

import com.prisavan.sdk.adboost.adapter.AdAdapter;
import com.prisavan.sdk.adboost.adapter.AdAdapterListener;

class IconAdViewListener extends AdAdapterListener {
    final IconAdView iconAdView;

    IconAdViewListener(IconAdView iconAdView) {
        this.iconAdView = iconAdView;
    }


    @Override
    public void onAdClicked(AdAdapter adAdapter) {
        if (iconAdView.adListener != null) {
            iconAdView.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(AdAdapter adapter, View view) {
        // Clearing first keeps a single icon view inside the ad view.
        iconAdView.removeAllViews();
        iconAdView.addView(view);
        iconAdView.isReady=true;
        if (iconAdView.adListener != null) {
            iconAdView.adListener.onAdLoaded();
        }
    }


    @Override
    public void onAdError(AdAdapter adapter, AdError error) {
        if (iconAdView.adListener != null) {
            // A null error sends no callback, and isReady is never cleared here.
            if (error != null) {
                iconAdView.adListener.onAdError(error.getErrorMessage());
            }
        }
    }

}
