/*
 * Moves NativeAdapter events into a NativeAdView. On load it adds the adapter's view as a child
 * and then notifies the view's listener. Clicks and errors only notify the listener.
 */
package com.prisavan.sdk.adboost;

import android.view.View;

import com.prisavan.sdk.adboost.adapter.AdAdapter;
import com.prisavan.sdk.adboost.adapter.AdAdapterListener;

class NativeAdViewAdapterListener extends AdAdapterListener {
    final NativeAdView adView;

    NativeAdViewAdapterListener(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdClicked(AdAdapter adapter) {
        if (adView.adListener != null) {
            adView.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(AdAdapter adapter, View adView) {
        // The parameter adView shadows the field, so this.adView is the container and adView is
        // the loaded ad being added to it.
        this.adView.addView(adView);
        if (this.adView.adListener != null) {
            this.adView.adListener.onAdLoaded();
        }
    }

    @Override
    public void onAdError(AdAdapter adapter, AdError adError) {
        if (adView.adListener != null) {
            // Passes on only the message text from getErrorMessage().
            adView.adListener.onAdError(adError.getErrorMessage());
        }
    }
}
