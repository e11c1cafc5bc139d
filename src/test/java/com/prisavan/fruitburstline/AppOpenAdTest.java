/*
 * Drives GameApplication's app-open ad through a load, a show at a foreground start, and a show
 * with no ad loaded, and reads the Open_ads records the analytics client writes. openAdSteps turns
 * each of these records into "result message", for example "0 null".
 */
package com.prisavan.fruitburstline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class AppOpenAdTest extends AppHarness {
    private static List<String> openAdSteps() throws Exception {
        List<String> steps = new ArrayList<>();
        for (JSONObject properties : records("eas_ad")) {
            if ("Open_ads".equals(properties.getString("eas_ad_type"))) {
                // A JSON null message prints as "null", so a record with result 2 and no message
                // reads "2 null".
                steps.add(properties.getInt("eas_ad_result") + " " + properties.get("error_message"));
            }
        }
        return steps;
    }

    @Test
    public void loadedAdShowsAtForegroundStartThenNoAdLoadsOne() throws Exception {
        launch();
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        app.loadAd(activity);
        idle();
        // The reload after the dismissal fails, so the next start finds no ad.
        setNetwork(false);
        // Calling onStart stands for the app coming to the foreground and shows the loaded ad. The
        // test expects results 0, 2 and 1 in that order, and one counted open ad.
        app.onStart(ProcessLifecycleOwner.get());
        idle();
        assertEquals(List.of("0 null", "2 null", "1 null"), openAdSteps());
        assertEquals(1, records("user_add").get(0).getInt("total_open_ads_num"));

        int[] completed = {0};
        // With no ad loaded, the completion callback still runs exactly once, and a "no ads" step
        // is recorded.
        app.showAdIfAvailable(activity, () -> completed[0]++);
        idle();
        assertEquals(1, completed[0]);
        assertEquals("0 no ads", openAdSteps().get(3));
        assertTrue(logs(GameApplication.LOG_TAG).contains("The app open ad is not ready yet."));
        List<JSONObject> loads = records("ad_load");
        // The load that follows also fails, since the network is still off.
        assertEquals(-1, loads.get(loads.size() - 1).getInt("ad_load_result"));
    }
}
