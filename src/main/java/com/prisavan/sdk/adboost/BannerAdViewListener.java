/*
 * Adapter callback bridge for a BannerAdView. It writes straight into the view's package-private
 * fields and relays click, load and error events to the view's AdListener when one is set.
 */
package com.prisavan.sdk.adboost;

import android.view.View;
import android.view.ViewGroup;

import com.prisavan.sdk.adboost.adapter.AdAdapter;
import com.prisavan.sdk.adboost.adapter.AdAdapterListener;

class BannerAdViewListener extends AdAdapterListener {
    final BannerAdView bannerAdView;
    BannerAdViewListener(BannerAdView bannerAdView) {
        this.bannerAdView=bannerAdView;
    }

    @Override
    public void onAdClicked(AdAdapter adAdapter) {
        if (bannerAdView.adListener != null) {
            bannerAdView.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(AdAdapter adAdapter, View view) {
        // With SMART_BANNER the width is -1, matching the parent, and the height comes from the
        // screen size.
        int width=bannerAdView.adSize.getWidthInPixels(bannerAdView.getContext());
        int height=bannerAdView.adSize.getHeightInPixels(bannerAdView.getContext());
        bannerAdView.view=view;
        // Clearing first keeps only the newest ad view inside the banner.
        bannerAdView.removeAllViews();
        bannerAdView.addView(bannerAdView.view,new ViewGroup.LayoutParams(width,height));
        bannerAdView.isReady=true;
        if (bannerAdView.adListener != null) {
            bannerAdView.adListener.onAdLoaded();
        }
    }



    @Override
    public void onAdError(AdAdapter adAdapter, AdError adError) {
        bannerAdView.isReady=false;
        if (bannerAdView.adListener != null) {
            // A null error still clears isReady but sends no callback.
            if (adError != null) {
                bannerAdView.adListener.onAdError(adError.getErrorMessage());
            }
        }
    }
}
