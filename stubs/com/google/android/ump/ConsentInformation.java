/*
 * Stand-in for Google's User Messaging Platform (consent), part of its ad services, which no
 * registry serves (README: stand-ins).
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.StandIn;

/** The consent state lives in the app's SharedPreferences, so a later launch sees it. */
public final class ConsentInformation {
    static final String REQUIRED = "required";
    static final String NOT_REQUIRED = "not_required";
    static final String OBTAINED = "obtained";

    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** A form is required only for the EEA debug geography, until consent has been obtained. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        StandIn.post(() -> {
            if (!StandIn.online(activity)) {
                onFailure.onConsentInfoUpdateFailure(new FormError("Network error"));
                return;
            }
            if (!OBTAINED.equals(status())) {
                boolean eea = params.debugSettings != null && params.debugSettings.debugGeography
                        == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
                setStatus(eea ? REQUIRED : NOT_REQUIRED);
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return OBTAINED.equals(status()) || NOT_REQUIRED.equals(status());
    }

    public void reset() {
        store.edit().clear().commit();
    }

    String status() {
        return store.getString("status", "");
    }

    void setStatus(String status) {
        store.edit().putString("status", status).commit();
    }
}
