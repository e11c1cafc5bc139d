/*
 * Stand-in for Google's User Messaging Platform (consent), part of its ad services, which no
 * registry serves (README: stand-ins).
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.StandIn;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** No UI: while a form is required, the user's answer is recorded as consent obtained. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        if (!ConsentInformation.REQUIRED.equals(information.status())) {
            listener.onConsentFormDismissed(null);
            return;
        }
        information.setStatus(ConsentInformation.OBTAINED);
        StandIn.post(() -> listener.onConsentFormDismissed(null));
    }
}
