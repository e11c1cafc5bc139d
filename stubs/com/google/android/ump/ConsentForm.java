/*
 * Stand-in for Google's User Messaging Platform (consent), part of its ad services, which no
 * registry serves (README: stand-ins).
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
