/*
 * Runs the app on Robolectric as a start-up run rather than a check: it asserts nothing and prints
 * what the launch produced. It sets up the startup provider and the activity, then runs the main
 * looper repeatedly for about eight seconds of real time so that the 7 s timer fires. Finally it
 * prints the content views, each analytics record, and whether an interstitial is buffered.
 */
package com.prisavan.fruitburstline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.startup.InitializationProvider;

import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/**
 * The start: Robolectric is the host. Launches the app as Android would and runs its main looper
 * through the consent flow and the 7 s timer. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Log output goes to standard out, so the run can be followed in the console.
        ShadowLog.stream = System.out;
        Robolectric.setupContentProvider(InitializationProvider.class);
        FruitBurst_NewSdk activity = Robolectric.buildActivity(FruitBurst_NewSdk.class).setup().get();
        // The loop waits in real time, 80 rounds of 100 ms for 8000 ms in all, which is more than
        // 7 s, and runs the looper once in each round.
        for (int waited = 0; waited < 8000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            System.out.println("content view: " + child.getClass().getSimpleName());
        }
        // The file is flushed and then read but not deleted, so the launch's own records are
        // printed as well.
        YFDataAgent.flushData();
        for (String record : Files.readAllLines(new File(activity.getFilesDir(), "yfdata_events.jsonl").toPath())) {
            System.out.println("analytics record: " + record);
        }
        System.out.println("interstitial buffered: "
                + InterstitialAdPreloader.isAdAvailable(FruitBurst_NewSdk.mInterstitialAdID));
    }
}
