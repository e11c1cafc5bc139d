/*
 * Stand-in for Google Mobile Ads, an ad service that no registry serves (README: stand-ins).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A loaded banner shows a plain placeholder: one solid colour, the word "Ad", its size's height. */
public class AdView extends TextView {
    private AdSize adSize;
    private AdListener adListener = new AdListener() {
    };
    private boolean paused;
    private boolean destroyed;
    private Runnable heldBack;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The stand-in serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(() -> answer(StandIn.online(getContext())));
    }

    private void answer(boolean loaded) {
        if (destroyed) {
            return;
        } else if (paused) {
            heldBack = () -> answer(loaded);
        } else if (loaded) {
            setText("Ad");
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
            setHeight(adSize.getHeightInPixels(getContext()));
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(StandIn.networkError());
        }
    }

    /** Holds back load callbacks until resume. */
    public void pause() {
        paused = true;
    }

    /** Drops pending and later load callbacks. */
    public void destroy() {
        destroyed = true;
        heldBack = null;
    }

    public void resume() {
        paused = false;
        if (heldBack != null) {
            StandIn.post(heldBack);
            heldBack = null;
        }
    }
}
