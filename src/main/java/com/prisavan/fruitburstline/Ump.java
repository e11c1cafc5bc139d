/*
 * Gathers user consent through Google's User Messaging Platform and starts the app's ads once
 * consent allows it. init stores the activity, and must run before any request method. Each
 * request method builds request parameters and hands them to _requestConsentInfoUpdate: the test
 * variants add debug settings for a hashed test device and a debug geography.
 * _requestConsentInfoUpdate refreshes consent info, shows a consent form if one is required, and
 * calls _requestAdsEvent, which starts ads when canRequestAds is true.
 */
package com.prisavan.fruitburstline;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class Ump {
    private ConsentInformation _consentInformation;
    private String _adMobAppId;
    public Activity activity;

    public void init(Activity activity,String adMobAppId){
        this.activity = activity;
        this._adMobAppId = adMobAppId;
        FruitBurst_NewSdk.Tracelog("ump.initialize");
    }

    public void requestConsentInfoUpdate() {
        // Without init the activity is null, so the request is skipped with only a log line.
        if (activity == null) {
            FruitBurst_NewSdk.Tracelog("ump not initialize");
            return;
        }

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        this._requestConsentInfoUpdate(params);
    }

    public void testRequestConsentInfoUpdate(String testDeviceId) {
        if (activity == null) {
            FruitBurst_NewSdk.Tracelog("ump not initialize");
            return;
        }
        // The EEA debug geography makes the SDK treat this test device as if it were in the EEA,
        // so the consent form flow can be exercised.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(testDeviceId)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        this._requestConsentInfoUpdate(params);
    }

    /**
     * debugGeography takes a raw int that is passed straight to the builder. It must be one of the
     * ConsentDebugSettings.DebugGeography values.
     */
    public void testRequestConsentInfoUpdate(int debugGeography,String testDeviceId) {
        if (activity == null) {
            FruitBurst_NewSdk.Tracelog("ump not initialize");
            return;
        }
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(debugGeography)
                .addTestDeviceHashedId(testDeviceId)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        this._requestConsentInfoUpdate(params);
    }

    private void _requestConsentInfoUpdate(ConsentRequestParameters params) {
        FruitBurst_NewSdk.Tracelog("ump requestConsentInfoUpdate");
        // This is stored before the update starts so that _requestAdsEvent and reset have an
        // object to query.
        _consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        _consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity,
                        loadAndShowError -> {
                            // A form error still falls through to _requestAdsEvent, so ads start
                            // whenever the consent already held permits requests.
                            if (loadAndShowError != null) {
                                // Consent gathering failed.
                                FruitBurst_NewSdk.TracelogError("ump loadAndShowConsentFormIfRequired error", loadAndShowError.getMessage());
                            }
                            // Consent gathering finished.
                            _requestAdsEvent();
                        }
                ),
                requestConsentError -> FruitBurst_NewSdk.TracelogError("ump requestConsentInfoUpdate error", requestConsentError.getMessage())
        );
        // This also runs at once, on consent kept from an earlier session, so InitAds may be
        // called both here and again in the form callback.
        _requestAdsEvent();
    }

    private void _requestAdsEvent() {
        // When ads cannot be requested, InitAds is not called.
        if (_consentInformation.canRequestAds()) {
            FruitBurst_NewSdk.InitAds();
        }
    }

    public void reset() {
        // This needs a prior request, since _consentInformation is assigned only in
        // _requestConsentInfoUpdate and is null before that.
        _consentInformation.reset();
    }
}
