/*
 * Banner container that receives its ad view through BannerAdViewListener. That listener sizes the
 * view from adSize, sets isReady and forwards events to the AdListener. showAd delegates to the
 * banner adapter.
 */
package com.prisavan.sdk.adboost;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.prisavan.sdk.adboost.adapter.BannerAdapter;
import com.prisavan.sdk.adboost.listener.AdListener;

/**
 * A view representing an banner ad.
 * <p>
 * You can add to your UI as well as set listeners for ad events.
 */
public class BannerAdView extends RelativeLayout implements Ad {
    AdListener adListener;
    View view;
    /**
     * Defaults to SMART_BANNER; BannerAdViewListener reads it when sizing a loaded view.
     */
    AdSize adSize=AdSize.SMART_BANNER;
    /**
     * Set true on load and false on error by BannerAdViewListener.
     */
    boolean isReady;
    private final BannerAdapter bannerAdapter;



    public BannerAdView(Context context) {
        super(context);
        bannerAdapter = new BannerAdapter();
        // Children sit at the bottom, centered horizontally.
        setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
    }

    public void setAdSize(AdSize adSize){

    }

    /**
     * Sets an ad listener for this ad view.
     *
     * @param adListener The listener to set.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {


    }

    /**
     * Determine whether an ad is ready to be displayed.
     *
     * @return true if loaded, false otherwise.
     */
    public boolean isReady() {
        return isReady;
    }

    public void showAd(){
        if (bannerAdapter != null) {
            bannerAdapter.showAd();
        }
    }



    /**
     * Removes the ad content from the banner ad view.
     */
    @Override
    public void destroy() {
        // Drops the ad view and its reference; isReady is left unchanged.
        removeAllViews();
        view=null;
    }

    @Override
    public String getPlacementId() {
        return AdType.BANNER;
    }

}
