/*
 * Runs the "more" placement as one shared instance that forwards to a MoreAdapter. hasMore()
 * decides availability and show() and destroy() pass calls to the adapter. Exceptions from the
 * adapter are logged rather than passed to the caller, so a failed show or destroy stays silent
 * apart from the log.
 */
package com.prisavan.sdk.adboost;

import com.common.utils.DLog;
import com.prisavan.sdk.adboost.adapter.MoreAdapter;
import com.prisavan.sdk.adboost.listener.AdListener;
import com.prisavan.sdk.adboost.model.DataAdapter;

public class MoreAd implements Ad {

    @Override
    public void loadAd() {

    }

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance() touches this class,
     * so creation is lazy and happens only once, even across threads.
     */
    private static class SingletonHolder {
        private static final MoreAd instance = new MoreAd();
    }

    public static MoreAd getInstance() {
        return SingletonHolder.instance;
    }

    private final MoreAdapter moreAdapter = new MoreAdapter();
    AdListener adListener;

    private MoreAd() {
        loadAd();
    }

    public boolean hasMore() {
        // Both checks must pass: there must be "more" self-ad data, and the adapter's own static
        // check must agree.
        return DataAdapter.hasSelfAd("more", null) && MoreAdapter.hasMore();
    }

    public void show() {
        try {
            if (moreAdapter != null) {
                moreAdapter.show();
            }
        } catch (Exception e) {
            DLog.e("more show e", e);
        }
    }

    @Override
    public void destroy() {
        try {
            if (moreAdapter != null) {
                moreAdapter.onDestroy();
            }
        } catch (Exception e) {
            DLog.e("more destory e", e);
        }
    }

    @Override
    public String getPlacementId() {
        return "more";
    }
}
