/*
 * Stand-in for Google Mobile Ads, an ad service that no registry serves (README: stand-ins).
 */
package com.google.android.gms.ads;

import android.app.Activity;

/** Not part of the SDK: a full-screen ad, which shows once. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Posts shown, impression, the reward (if any) and dismissed, in that order. */
    protected void present(Activity activity, Runnable reward) {
        FullScreenContentCallback callback = this.callback;
        if (shown || activity == null || activity.isFinishing()) {
            StandIn.post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad was shown already, or there is no activity to show it in.")));
            return;
        }
        shown = true;
        StandIn.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (reward != null) {
                reward.run();
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
