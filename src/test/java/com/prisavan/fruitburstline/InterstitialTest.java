/*
 * Checks the interstitial preload buffer under mInterstitialAdID: initInterstitialAd fills it with
 * two ads, each show takes one, and only an empty buffer starts a new preload. buffered() asks the
 * preloader whether an ad is waiting.
 */
package com.prisavan.fruitburstline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;

import org.junit.Test;

public class InterstitialTest extends AppHarness {
    private static boolean buffered() {
        return InterstitialAdPreloader.isAdAvailable(FruitBurst_NewSdk.mInterstitialAdID);
    }

    @Test
    public void preloadsTwoAndEachShowTakesOne() {
        launch();
        FruitBurst_NewSdk.initInterstitialAd();
        idle();
        // This show takes the first of the two buffered ads.
        FruitBurst_NewSdk.GoogleShowInterstitial(0, 0);
        assertTrue(buffered());
        // One is still buffered, so preloading is skipped and the buffer isn't refilled.
        FruitBurst_NewSdk.initInterstitialAd();
        idle();
        // The gift ad shows from the same buffer and takes the last ad, after which the gift
        // status reads 1 and the ready flag 0.
        FruitBurst_NewSdk.PlayGiftAD();
        assertFalse(buffered());
        assertEquals(1, FruitBurst_NewSdk.GetGiftADStatus());
        assertEquals(0, FruitBurst_NewSdk.GetInterstitialReady());
    }

    @Test
    public void onlyIndexTwoShowsAndAnEmptyBufferRestartsPreloading() {
        launch();
        FruitBurst_NewSdk.initInterstitialAd();
        idle();
        // Index 1 shows nothing, so only the two index-2 calls take ads.
        FruitBurst_NewSdk.GoogleShowInterstitial2(0, 1, 0);
        FruitBurst_NewSdk.GoogleShowInterstitial2(0, 2, 0);
        assertTrue(buffered());
        FruitBurst_NewSdk.GoogleShowInterstitial2(0, 2, 0);
        assertFalse(buffered());

        // A show on an empty buffer starts preloading again, and idle() lets the preload finish.
        FruitBurst_NewSdk.GoogleShowInterstitial2(0, 2, 0);
        idle();
        assertTrue(buffered());
    }
}
