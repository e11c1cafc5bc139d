/*
 * Checks the two rewarded-video slots, mRewardAd and mRewardAd2, and their statuses through load,
 * play and reward, a failed show, a failed load, and play with no ad. videoResults picks one
 * result field from each Video_Ads record of an event, so a list such as 0, 2, 1 gives the results
 * in the order they were recorded. sVideoLoadStatus reads 1 while a load is in flight.
 */
package com.prisavan.fruitburstline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RewardedVideoTest extends AppHarness {
    private static List<Integer> videoResults(String event, String result) throws Exception {
        List<Integer> results = new ArrayList<>();
        for (JSONObject properties : records(event)) {
            if ("Video_Ads".equals(properties.getString("eas_ad_type"))) {
                results.add(properties.getInt(result));
            }
        }
        return results;
    }

    @Test
    public void videoPlaysRewardsAndReloadsAfterDismissal() throws Exception {
        launch();
        // GoogleLoadAds loads slot 1 here.
        FruitBurst_NewSdk.GoogleLoadAds();
        idle();
        assertEquals(1, FruitBurst_NewSdk.GetVideoADStatus());

        // The play records results 0, 2 and 1, and the reward sets the play status to 1. The
        // dismissal starts a reload, so the video status is 1 again and two loads have succeeded.
        FruitBurst_NewSdk.PlayVideoAD(1);
        idle();
        assertEquals(1, FruitBurst_NewSdk.GetVideoADPlayStatus());
        assertEquals(1, FruitBurst_NewSdk.GetVideoADStatus());
        assertEquals(1, records("user_add").get(0).getInt("total_videos_num"));
        assertEquals(List.of(0, 2, 1), videoResults("eas_ad", "eas_ad_result"));
        assertEquals(List.of(1, 1), videoResults("ad_load", "ad_load_result"));
    }

    @Test
    public void slotTwoIsShownWhenSlotOneIsEmpty() {
        launch();
        FruitBurst_NewSdk.loadRewardAd(2);
        idle();
        assertEquals(1, FruitBurst_NewSdk.GetVideoADStatus());
        // Slot 1 is empty, so slot 2's ad is shown. Afterwards slot 2 is free and slot 1 holds a
        // newly loaded ad.
        FruitBurst_NewSdk.PlayVideoAD(2);
        idle();
        assertEquals(1, FruitBurst_NewSdk.GetVideoADPlayStatus());
        assertEquals(0, FruitBurst_NewSdk.sVideoADStatus2);
        assertEquals(1, FruitBurst_NewSdk.sVideoADStatus);
    }

    @Test
    public void aFailedShowFreesTheSlotAndLoadsAnotherAd() throws Exception {
        launch();
        FruitBurst_NewSdk.loadRewardAd(1);
        idle();
        RewardedAd spent = FruitBurst_NewSdk.mRewardAd;
        // A finished activity makes the show fail, which is recorded as -1. The failed ad is
        // dropped and a new ad is loaded in its place.
        activity.finish();
        FruitBurst_NewSdk.PlayVideoAD(1);
        idle();
        assertEquals(List.of(0, -1), videoResults("eas_ad", "eas_ad_result"));
        assertEquals(1, FruitBurst_NewSdk.GetVideoADStatus());
        assertNotSame(spent, FruitBurst_NewSdk.mRewardAd);
    }

    @Test
    public void oneLoadAtATimeNoReloadOfAFullSlotAndAFailedLoadFreesBoth() throws Exception {
        launch();
        FruitBurst_NewSdk.loadRewardAd(1);
        // This call comes while slot 1's load is still in flight and is ignored, so slot 2 stays
        // empty.
        FruitBurst_NewSdk.loadRewardAd(2);
        idle();
        assertEquals(1, FruitBurst_NewSdk.sVideoADStatus);
        assertEquals(0, FruitBurst_NewSdk.sVideoADStatus2);
        // Slot 1 is already full, so no load starts and the load status stays 0.
        FruitBurst_NewSdk.loadRewardAd(1);
        assertEquals(0, FruitBurst_NewSdk.sVideoLoadStatus);

        setNetwork(false);
        FruitBurst_NewSdk.loadRewardAd(2);
        // The status reads 1 while this offline load runs. After it fails with error code 2, the
        // status is back to 0 and slot 2 is still empty.
        assertEquals(1, FruitBurst_NewSdk.sVideoLoadStatus);
        idle();
        assertEquals(0, FruitBurst_NewSdk.sVideoLoadStatus);
        assertEquals(0, FruitBurst_NewSdk.sVideoADStatus2);
        assertEquals(List.of(1, -1), videoResults("ad_load", "ad_load_result"));
        assertEquals(2, records("ad_load").get(1).getInt("error_code"));
    }

    @Test
    public void noAdReportsOnceResetsTheRewardAndLoadsSlotOne() throws Exception {
        launch();
        // The play status is forced to 1 to show that a play with no ad resets it to 0. The two
        // calls write only one "no ads" record and start loading slot 1.
        FruitBurst_NewSdk.sVideoADPlayStatus = 1;
        FruitBurst_NewSdk.PlayVideoAD(1);
        FruitBurst_NewSdk.PlayVideoAD(1);
        assertEquals(0, FruitBurst_NewSdk.GetVideoADPlayStatus());
        List<JSONObject> noAds = records("eas_ad");
        assertEquals(1, noAds.size());
        assertEquals("no ads", noAds.get(0).getString("error_message"));
        idle();
        assertEquals(1, FruitBurst_NewSdk.sVideoADStatus);
    }
}
