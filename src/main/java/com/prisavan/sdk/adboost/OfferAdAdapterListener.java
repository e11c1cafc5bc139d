/*
 * Relays events from an OfferAdapter to OfferAd's adListener, skipping any event when that
 * listener is null. On close, the offer adapter is destroyed before the listener hears onAdClosed.
 */
package com.prisavan.sdk.adboost;

import com.prisavan.sdk.adboost.adapter.AdAdapter;
import com.prisavan.sdk.adboost.adapter.AdAdapterListener;

class OfferAdAdapterListener extends AdAdapterListener {
    final OfferAd ad;

    OfferAdAdapterListener(OfferAd ad) {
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
        if (ad.adListener != null && error != null) {
            // Unlike the "more" listener, this one passes getErrorMessage() rather than
            // toString(), and a null error is ignored.
            ad.adListener.onAdError(error.getErrorMessage());
        }
    }

    @Override
    public void onAdClose(AdAdapter adapter) {
        ad.destroy();
        if (ad.adListener != null) {
            ad.adListener.onAdClosed();
        }
    }
}
