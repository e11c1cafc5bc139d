/*
 * Base class for the app tests. Before each test it clears the app's static fields and empties the
 * interstitial preload buffer, so that nothing from an earlier test carries over. After each test
 * it stops the activity and advances the main looper. launch() sets up the startup provider and
 * the activity, runs the looper until idle, then flushes the analytics client and deletes its
 * events file, so a test reads only its own records. The read helpers parse that file as one JSON
 * object per line.
 */
package com.prisavan.fruitburstline;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Launches the app as the start does, and resets the statics that outlive a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * This is the log tag under which the tests look for the app's own log lines.
     */
    static final String TAG = "====gamedev--SocialUtil====";
    ActivityController<FruitBurst_NewSdk> controller;
    FruitBurst_NewSdk activity;

    @Before
    public void resetStatics() {
        FruitBurst_NewSdk.athis = null;
        FruitBurst_NewSdk.FBApplogger = null;
        FruitBurst_NewSdk.mBannerAdView = null;
        FruitBurst_NewSdk.mRewardAd = null;
        FruitBurst_NewSdk.mRewardAd2 = null;
        FruitBurst_NewSdk.mInitAds = 0;
        FruitBurst_NewSdk.mVideoDataUpload = 0;
        FruitBurst_NewSdk.sVideoADStatus = 0;
        FruitBurst_NewSdk.sVideoADStatus2 = 0;
        FruitBurst_NewSdk.sVideoADPlayStatus = 0;
        FruitBurst_NewSdk.sVideoLoadStatus = 0;
        FruitBurst_NewSdk.sBannerAdStatus = 0;
        FruitBurst_NewSdk.mMaxlevel = 0;
        FruitBurst_NewSdk.mWinsteak = 0;
        FruitBurst_NewSdk.mCurrentLevel = 0;
        FruitBurst_NewSdk.mTotalCoins = 0;
        // pollAd takes one ad per call, so the loop repeats until the buffer is empty.
        while (InterstitialAdPreloader.pollAd(FruitBurst_NewSdk.mInterstitialAdID) != null) {
            // drains what an earlier test preloaded
        }
    }

    /** Sets up the startup provider, launches the activity and starts with no analytics records. */
    FruitBurst_NewSdk launch() {
        // A second launch in one test pauses and stops the earlier activity before building a new
        // one.
        if (controller != null) {
            controller.pause().stop();
        }
        // The startup provider is set up before the activity, as Android does when it starts an
        // app.
        Robolectric.setupContentProvider(InitializationProvider.class);
        controller = Robolectric.buildActivity(FruitBurst_NewSdk.class).setup();
        activity = controller.get();
        // Runs queued main-looper work, such as the consent callback, before the records are
        // cleared.
        idle();
        // Flushing first writes out whatever the launch queued, so deleting the file afterwards
        // leaves the test with no records from the launch.
        YFDataAgent.flushData();
        eventsFile().delete();
        return activity;
    }

    /** Stops the activity, so that ProcessLifecycleOwner, which outlives the test, is stopped too. */
    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop();
        }
        // ProcessLifecycleOwner dispatches its stop 700 ms after the last activity stops, so the
        // looper is advanced by that much here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setNetwork(boolean on) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing off sets no active network, and passing on sets a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    static File eventsFile() {
        // The analytics client writes its events to this file in the app's files directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "yfdata_events.jsonl");
    }

    /** The records in the analytics events file, as the analytics client uploaded them. */
    static List<JSONObject> uploaded() throws Exception {
        List<JSONObject> records = new ArrayList<>();
        // A missing file, for example after launch() deleted it and nothing was flushed since,
        // yields an empty list.
        if (eventsFile().exists()) {
            for (String line : Files.readAllLines(eventsFile().toPath())) {
                records.add(new JSONObject(line));
            }
        }
        return records;
    }

    /** Flushes the analytics client, then gives the properties of each record of that name. */
    static List<JSONObject> records(String name) throws Exception {
        YFDataAgent.flushData();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : uploaded()) {
            // A record names its kind in event, or in type when it has no event field, as a
            // user_set record does.
            if (name.equals(record.optString("event", record.getString("type")))) {
                found.add(record.getJSONObject("properties"));
            }
        }
        return found;
    }

    static List<String> logs(String tag) {
        // Only the message text of each log entry is kept.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
