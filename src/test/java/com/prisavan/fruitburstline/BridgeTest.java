/*
 * Checks the static bridge methods the game uses to reach Android: the auto-login flag kept in
 * SharedPreferences, screen size and density, share and rate intents built on the market link,
 * toasts, the login status, printing an event, and restarting. Each test launches through
 * AppHarness and reads the outcome from Robolectric's shadows.
 */
package com.prisavan.fruitburstline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class BridgeTest extends AppHarness {
    @Test
    public void autoLoginIsKeptInPreferences() {
        launch();
        // Before anything is saved, the flag reads false.
        assertFalse(FruitBurst_NewSdk.GetIsAutoLogin());
        FruitBurst_NewSdk.AutoLogin(true);
        // The flag is stored under GoogleAutoLoginFlag in the GoogleAutoLogin preferences file.
        assertTrue(activity.getSharedPreferences("GoogleAutoLogin", Context.MODE_PRIVATE).getBoolean("GoogleAutoLoginFlag", false));
        assertTrue(FruitBurst_NewSdk.GetIsAutoLogin());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeInPixelsAndDensity() {
        launch();
        // 360 × 640 dp at xhdpi, where the density factor is 2, gives 720 × 1280 px.
        assertEquals(720, FruitBurst_NewSdk.GetScreenWidth());
        assertEquals(1280, FruitBurst_NewSdk.GetScreenHeight());
        assertEquals(2.0f, FruitBurst_NewSdk.GetScreenDessity(), 0f);
    }

    @Test
    public void shareAndRateOpenTheMarketLink() {
        launch();
        FruitBurst_NewSdk.GoogleShare();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Fruit Burst - Play Free!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Tap market://details?id=com.prisavan.fruitburstline to start.",
                share.getStringExtra(Intent.EXTRA_TEXT));

        FruitBurst_NewSdk.GoogleLike();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.prisavan.fruitburstline", rate.getDataString());
        // Since no package is set, any app that handles market links can open the link.
        assertNull(rate.getPackage());
    }

    @Test
    public void marketPackageIsSetOnlyWhenGivenAndShareWithNoAppIsDropped() {
        launch();
        // When a store package is given, the intent is limited to that package.
        FruitBurst_NewSdk.viewInMarket(activity, "com.example.game", "com.android.vending");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());

        // With checkActivities on, an intent that no activity resolves cannot be started. share
        // then starts nothing and does not fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FruitBurst_NewSdk.share(activity, "Fruit Burst");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void restartToastLoginStatusAndEventPrint() {
        launch();
        FruitBurst_NewSdk.PostMsg("Level up");
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
        // With no sign-in done, the status reads 0.
        assertEquals(0, FruitBurst_NewSdk.GoogleLoginStatus());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard out is captured with autoflush so the printed text can be checked, and the
        // finally block restores it.
        System.setOut(new PrintStream(printed, true));
        try {
            FruitBurst_NewSdk.umengOnEventValue("level", "num", "7", 3);
        } finally {
            System.setOut(out);
        }
        // Each argument is printed on its own line, in the order given.
        assertTrue(printed.toString().contains("level\nnum\n7\n3\n"));

        FruitBurst_NewSdk.RestartApp();
        // RestartApp finishes the current activity.
        assertTrue(activity.isFinishing());
    }
}
