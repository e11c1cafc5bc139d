/*
 * Runs the "offer" placement as one shared instance that wraps an OfferAdapter. Every call takes a
 * taskType: hasOffer asks OfferAdapter's static check, while show and showTask pass the type to
 * the instance adapter. Exceptions from show, showTask and destroy are logged rather than thrown.
 * The adListener field is read by OfferAdAdapterListener.
 */
package com.prisavan.sdk.adboost;

import com.common.utils.DLog;
import com.prisavan.sdk.adboost.adapter.OfferAdapter;
import com.prisavan.sdk.adboost.listener.AdListener;

public class OfferAd implements Ad {

    @Override
    public void loadAd() {

    }

    private static class SingletonHolder {
        private static final OfferAd instance = new OfferAd();
    }

    public static OfferAd getInstance() {
        return SingletonHolder.instance;
    }

    private final OfferAdapter offerAdapter = new OfferAdapter();
    AdListener adListener;

    private OfferAd() {
        loadAd();
    }

    /**
     * This listener receives the click, load, error and close events that OfferAdAdapterListener
     * forwards.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean hasOffer(int taskType) {
        // Uses the adapter's static check, so the result does not depend on this instance's
        // adapter.
        return OfferAdapter.hasOffer(taskType);
    }

    public void show(int taskType) {
        try {
            if (offerAdapter != null) {
                // Passes taskType on as given; this class does not check its range.
                offerAdapter.show(taskType);
            }
        } catch (Exception e) {
            DLog.e("offer show e", e);
        }
    }

    public void showTask(int taskType) {
        try {
            if (offerAdapter != null) {
                // Takes the same taskType as show() but calls the adapter's task-specific entry.
                offerAdapter.showTask(taskType);
            }
        } catch (Exception e) {
            DLog.e("offer showTask e", e);
        }
    }

    @Override
    public void destroy() {
        try {
            if (offerAdapter != null) {
                offerAdapter.onDestroy();
            }
        } catch (Exception e) {
            DLog.e("offer destory e", e);
        }
    }

    @Override
    public String getPlacementId() {
        return "offer";
    }
}
