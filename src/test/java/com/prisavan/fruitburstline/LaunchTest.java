/*
 * Checks what launch sets up: the engine's GL surface and its EGL config, the layout and banner in
 * the content view, the consent request that leads to InitAds, and the records the 7 s timer
 * writes. Further tests drive the Ump consent helper through reset, test requests and network
 * failure. The last test checks that InitAds sets up the ad and logging SDKs only once.
 */
package com.prisavan.fruitburstline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.ump.ConsentDebugSettings;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class LaunchTest extends AppHarness {
    @Test
    public void launchBuildsTheViewsAsksConsentAndTheTimerReportsProperties() throws Exception {
        // The time is taken before launch so that the timer's user_set can be told apart by its
        // timestamp.
        long launched = System.currentTimeMillis();
        launch();
        FruitBurst_NewSdk.UserDataSet(3, 250);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine view is the first child of the content view's first child.
        Cocos2dxGLSurfaceView engine = (Cocos2dxGLSurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The config chooser's sizes are private, so they are read by reflection.
        Object chooser = ReflectionHelpers.getField(engine, "mEGLConfigChooser");
        int[] sizes = new int[6];
        String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        for (int i = 0; i < names.length; i++) {
            sizes[i] = ReflectionHelpers.<Integer>getField(chooser, names[i]);
        }
        // The expected config is RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil.
        assertArrayEquals(new int[] {5, 6, 5, 0, 16, 8}, sizes);
        assertTrue(content.getChildAt(1) instanceof FrameLayout);
        assertTrue(content.getChildAt(2) instanceof AdView);
        assertTrue(logs(TAG).contains("ump requestConsentInfoUpdate"));
        // mInitAds is 1 because the consent answer during launch ran InitAds once.
        assertEquals(1, FruitBurst_NewSdk.mInitAds);

        // The 7 s timer: super properties, the user set, interstitial preloading.
        JSONObject userSet = null;
        // Polls for up to 10 s of real time, flushing each round, for a user_set stamped at least
        // 7000 ms after launch, since only the timer writes one that late.
        while (userSet == null && System.currentTimeMillis() < launched + 10000) {
            Thread.sleep(100);
            idle();
            YFDataAgent.flushData();
            for (JSONObject record : uploaded()) {
                if ("user_set".equals(record.getString("type")) && record.getLong("time") >= launched + 7000) {
                    userSet = record.getJSONObject("properties");
                }
            }
        }
        assertNotNull(userSet);
        assertEquals("Google Play", userSet.getString("channel"));
        // The max level is still 0, and max_level is absent from both the user_set and the
        // level_enter record.
        assertFalse(userSet.has("max_level"));
        idle();
        assertTrue(InterstitialAdPreloader.isAdAvailable(FruitBurst_NewSdk.mInterstitialAdID));
        FruitBurst_NewSdk.YFDataEnventtrack(0, 1);
        JSONObject enter = records("level_enter").get(0);
        // The 250 coins set with selector 3 reach the level_enter record.
        assertEquals(250, enter.getInt("current_coin"));
        assertFalse(enter.has("max_level"));
    }

    @Test
    public void consentResetAndEeaTestRequestsLeadToInitAds() {
        launch();
        // The reset clears the stored consent, and mInitAds is set to 0 so the test can see
        // whether the request runs InitAds again.
        activity.ump.reset();
        FruitBurst_NewSdk.mInitAds = 0;
        activity.ump.testRequestConsentInfoUpdate("TEST-DEVICE");
        // The request answers through the main looper, so InitAds does not run until idle().
        assertEquals(0, FruitBurst_NewSdk.mInitAds);
        idle();
        assertEquals(1, FruitBurst_NewSdk.mInitAds);

        activity.ump.reset();
        FruitBurst_NewSdk.mInitAds = 0;
        // A request under the EEA debug geography also ends in InitAds once the looper runs.
        activity.ump.testRequestConsentInfoUpdate(
                ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA, "TEST-DEVICE");
        assertEquals(0, FruitBurst_NewSdk.mInitAds);
        idle();
        assertEquals(1, FruitBurst_NewSdk.mInitAds);
    }

    @Test
    public void consentErrorIsLoggedAndHoldsBackInitAdsAndUmpNeedsInit() {
        setNetwork(false);
        launch();
        // The failed update is logged and InitAds does not run.
        assertTrue(logs(TAG).contains("ump requestConsentInfoUpdate error Error:Network error"));
        assertEquals(0, FruitBurst_NewSdk.mInitAds);

        // A new Ump that was never set up logs this line and does not send a request.
        new Ump().requestConsentInfoUpdate();
        assertTrue(logs(TAG).contains("ump not initialize"));
    }

    @Test
    public void consentStoredByAnEarlierLaunchLetsInitAdsRunWhenTheUpdateFails() {
        // The first launch stores consent. The second launch is offline and its update fails, but
        // InitAds still runs on the stored consent.
        launch();
        FruitBurst_NewSdk.mInitAds = 0;
        setNetwork(false);
        launch();
        assertTrue(logs(TAG).contains("ump requestConsentInfoUpdate error Error:Network error"));
        assertEquals(1, FruitBurst_NewSdk.mInitAds);
    }

    @Test
    public void initAdsSetsUpTheSdksOnce() {
        launch();
        Context app = activity.getApplicationContext();
        assertNotNull(FruitBurst_NewSdk.FBApplogger);
        // InitAds sets the consent flag to true in the applovin_privacy preferences file.
        assertTrue(app.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE).getBoolean("has_user_consent", false));
        assertNotNull(FruitBurst_NewSdk.mBannerAdView);

        // The logger and the consent flag are cleared so a second InitAds can be seen to redo
        // nothing: both stay cleared and "InitAds" is logged only once.
        FruitBurst_NewSdk.FBApplogger = null;
        app.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE).edit().clear().commit();
        FruitBurst_NewSdk.InitAds();
        idle();
        assertNull(FruitBurst_NewSdk.FBApplogger);
        assertFalse(app.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE).contains("has_user_consent"));
        List<String> logs = logs(TAG);
        assertEquals(1, logs.stream().filter("InitAds"::equals).count());
    }
}
