/*
 * Checks how analytics records get their properties through the app's static bridge methods.
 * Values set with UserDataSet by selector feed the level, ad and user_set records, and the maximum
 * level only ever rises. Each test launches through AppHarness, which empties the events file, and
 * then reads back what the analytics client wrote to that file.
 */
package com.prisavan.fruitburstline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.util.List;

public class AnalyticsTest extends AppHarness {
    @Test
    public void levelPassCarriesLevelStreakChannelAndSuperPropertiesAndExitFlushes() throws Exception {
        launch();
        // As these tests use them, selector 1 sets the winning streak, 2 the current level and 3
        // the coin total, so the asserted 4, 7 and 250 trace back to these three calls.
        FruitBurst_NewSdk.UserDataSet(1, 4);
        FruitBurst_NewSdk.UserDataSet(2, 7);
        FruitBurst_NewSdk.UserDataSet(3, 250);
        // The channel and coins on the later level_pass come from this call, since
        // YFDataEnventtrack itself is given only the event type and the level.
        FruitBurst_NewSdk.InitAdsAndShuShu();
        // Event type 1 is recorded as level_pass, with the level 7 given here.
        FruitBurst_NewSdk.YFDataEnventtrack(1, 7);
        // The exit flushes the client, so uploaded() can read the pass record without the flush
        // that records() does.
        FruitBurst_NewSdk.GoogleExitGame();

        List<JSONObject> uploaded = uploaded();
        // The level_pass is the newest record, so it is the file's last line.
        JSONObject pass = uploaded.get(uploaded.size() - 1);
        assertEquals("level_pass", pass.getString("event"));
        JSONObject properties = pass.getJSONObject("properties");
        assertEquals(7, properties.getInt("current_level"));
        assertEquals(4, properties.getInt("winning_streak"));
        assertEquals("Google Play", properties.getString("channel"));
        assertEquals(250, properties.getInt("current_coin"));
        // The exit waits for the analytics client's callback; the test drops it unrun.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
    }

    @Test
    public void userDataSelectorsAndTheMaxLevelRule() throws Exception {
        launch();
        // Selector 0 sets the max level to 10, and selector 4 is shown below to change neither the
        // streak nor the coins.
        FruitBurst_NewSdk.UserDataSet(0, 10);
        FruitBurst_NewSdk.UserDataSet(2, 5);
        FruitBurst_NewSdk.UserDataSet(4, 99);
        assertEquals(0, FruitBurst_NewSdk.mWinsteak);
        assertEquals(0, FruitBurst_NewSdk.mTotalCoins);
        // Type 0 is recorded as level_enter, and entering level 5 leaves the max level at 10
        // because 5 < 10.
        FruitBurst_NewSdk.YFDataEnventtrack(0, 5);
        assertEquals(10, FruitBurst_NewSdk.mMaxlevel);
        // Failing level 12 (type 2, recorded as level_fail) lifts the max level to 12, since 12 >
        // 10.
        FruitBurst_NewSdk.UserDataSet(2, 12);
        FruitBurst_NewSdk.YFDataEnventtrack(2, 12);
        assertEquals(12, FruitBurst_NewSdk.mMaxlevel);
        assertEquals(5, records("level_enter").get(0).getInt("current_level"));
        assertEquals(12, records("level_fail").get(0).getInt("current_level"));

        // The user_set written here carries the max level now held, which is 12.
        FruitBurst_NewSdk.InitAdsAndShuShu();
        List<JSONObject> userSets = records("user_set");
        assertEquals(12, userSets.get(userSets.size() - 1).getInt("max_level"));
    }

    @Test
    public void adEventsReportTheMaxLevelWhileNoCurrentLevelIsSet() throws Exception {
        launch();
        // Only the max level, 9, is set, and the current level stays 0.
        FruitBurst_NewSdk.UserDataSet(0, 9);
        // With no current level set, the ad event fills it from the max level, so mCurrentLevel
        // reads 9 afterwards.
        FruitBurst_NewSdk.YFAdsEnventtrack("Video_Ads", 1, 0, 54321, null);
        assertEquals(9, FruitBurst_NewSdk.mCurrentLevel);
        // Setting the current level back to 0 makes this load record fall back to the max level,
        // 9.
        FruitBurst_NewSdk.UserDataSet(2, 0);
        FruitBurst_NewSdk.YFAdsLoadTrack("Video_Ads", 1, 54321, null);
        // A non-zero current level such as 3 is reported unchanged. The -1 call is a failed load
        // with error code 2 and a message.
        FruitBurst_NewSdk.UserDataSet(2, 3);
        FruitBurst_NewSdk.YFAdsLoadTrack("Video_Ads", -1, 2, "Network error");
        assertEquals(9, records("eas_ad").get(0).getInt("current_level"));
        List<JSONObject> loads = records("ad_load");
        assertEquals(9, loads.get(0).getInt("current_level"));
        assertEquals(3, loads.get(1).getInt("current_level"));
        // The first load passed null as its message, which is written as JSON null.
        assertTrue(loads.get(0).isNull("error_message"));
    }
}
