/*
 * Process-wide interstitial singleton whose show and destroy pass through to one adapter and log
 * failures instead of throwing. A static check asks the adapter whether a placement has an ad.
 * InterstitialAdListener relays adapter events to the AdListener set here and destroys the adapter
 * when an ad closes.
 */
package com.prisavan.sdk.adboost;

import com.common.utils.DLog;
import com.prisavan.sdk.adboost.adapter.InterstitialAdapter;
import com.prisavan.sdk.adboost.listener.AdListener;

/**
 * An interstitial ad covers the interface of its host app.
 * <p>
 * Typically interstitial ads are presented at natural game transition points
 * such as between game levels or during pauses.
 */
public class InterstitialAd implements Ad {
    AdListener adListener;
    private final InterstitialAdapter interstitialAdapter;

    public static InterstitialAd getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Runs once, when SingletonHolder first initializes on getInstance.
     */
    private InterstitialAd() {
        interstitialAdapter = new InterstitialAdapter();
        loadAd();
    }

    /**
     * Static, so callers can check a placement without the instance.
     */
    public static boolean hasInterstitial(String placementId){
        return InterstitialAdapter.hasInterstitial(placementId);
    }

    /**
     * Sets an ad listener for this interstitial ad.
     *
     * @param adListener The listener to set.
     */
    public void setAdListener(AdListener adListener){
        this.adListener=adListener;
    }

    @Override
    public void loadAd() {

    }

    /**
     * Shows this interstitial ad.
     */
    public void show(String placeId) {
        try {
            if(interstitialAdapter!=null){
                interstitialAdapter.show(placeId);
            }
        }catch (Exception e){
            DLog.e("Interstitial show e",e);
        }
    }

    /**
     * Releases all resources consumed by the interstitial ad.
     */
    @Override
    public void destroy() {
        // Also invoked by InterstitialAdListener each time an ad closes.
        try {
            if(interstitialAdapter!=null){
                interstitialAdapter.onDestroy();
            }
        }catch (Exception e) {
            DLog.e("interstitial destory e", e);
        }
    }

    @Override
    public String getPlacementId() {
        return AdType.INTERSTITIAL;
    }
    /**
     * JVM class initialization makes this creation lazy and one-time.
     */
    private static class SingletonHolder {
        private static final InterstitialAd instance = new InterstitialAd();
    }

}
