/*
 * Provides a RelativeLayout container of a fixed 320 by 250 dp for the "native" placement.
 * showAd() hands work to its NativeAdapter. A separate adapter listener adds the loaded ad view as
 * a child of this container. The view reports onAdShow to its AdListener whenever its window
 * becomes visible.
 */
package com.prisavan.sdk.adboost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.utils.DLog;
import com.common.utils.DeviceUtils;
import com.prisavan.sdk.adboost.adapter.NativeAdapter;
import com.prisavan.sdk.adboost.listener.AdListener;

public class NativeAdView extends RelativeLayout implements Ad {

    private final NativeAdapter nativeAdapter = new NativeAdapter();
    AdListener adListener;

    public NativeAdView(Context context) {
        super(context);
        // Sizes are given in dp and converted with DeviceUtils.dip2px, so the box keeps the same
        // dp size across screen densities.
        int width = DeviceUtils.dip2px(context, 320);
        int height = DeviceUtils.dip2px(context, 250);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Fires on every change to VISIBLE, so onAdShow can be sent more than once for the same
        // view.
        if (visibility == View.VISIBLE) {
            try {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            } catch (Exception e) {
                DLog.e(e);
            }
        }
    }

    public void showAd() {
        if (nativeAdapter != null) {
            nativeAdapter.showAd();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getPlacementId() {
        return "native";
    }
}
