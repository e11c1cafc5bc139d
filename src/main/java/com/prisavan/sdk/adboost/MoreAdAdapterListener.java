/*
 * Relays events from a MoreAdapter to the AdListener held in MoreAd's adListener field. Each
 * callback checks that field for null, so events are dropped when no listener is set.
 */
package com.prisavan.sdk.adboost;

import com.prisavan.sdk.adboost.adapter.AdAdapter;
import com.prisavan.sdk.adboost.adapter.AdAdapterListener;

class MoreAdAdapterListener extends AdAdapterListener {
    final MoreAd ad;

    MoreAdAdapterListener(MoreAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked(AdAdapter adapter) {
        if (ad.adListener != null) {
            ad.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(AdAdapter adapter) {
        if (ad.adListener != null) {
            ad.adListener.onAdLoaded();
        }
    }

    @Override
    public void onAdError(AdAdapter adapter, AdError error) {
        // A null error is dropped, and the listener gets the error's toString() text.
        if (ad.adListener != null && error != null) {
            ad.adListener.onAdError(error.toString());
        }
    }

    /**
     * The adapter is destroyed before onAdClosed is sent, so the listener sees a torn-down
     * adapter.
     */
    @Override
    public void onAdClose(AdAdapter adapter) {
        ad.destroy();
        if (ad.adListener != null) {
            ad.adListener.onAdClosed();
        }
    }
}
