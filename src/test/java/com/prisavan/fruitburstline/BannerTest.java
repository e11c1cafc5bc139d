/*
 * Checks the banner the activity adds to its content view: its position and height, that a failed
 * load adds nothing and a reload adds it once, that a pause holds it back until resume, and that
 * destroying the activity removes it. It also checks the second banner controller,
 * BannerActivity111. banners() counts the AdView children of the content view, which is how the
 * tests catch a duplicate banner.
 */
package com.prisavan.fruitburstline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** At xxhdpi the screen is 960 px, 320 dp wide: an adaptive banner 50 dp, 150 px high. */
@Config(qualifiers = "w320dp-h640dp-xxhdpi")
public class BannerTest extends AppHarness {
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private int banners() {
        ViewGroup content = content();
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            count += content.getChildAt(i) instanceof AdView ? 1 : 0;
        }
        return count;
    }

    @Test
    public void bannerIsAddedAtTheBottomCentreThenHiddenAndShown() {
        launch();
        AdView banner = FruitBurst_NewSdk.mBannerAdView;
        assertSame(content(), banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // 150 px is 50 dp multiplied by xxhdpi's factor of 3.
        assertEquals(150, banner.getHeight());
        assertEquals(1, FruitBurst_NewSdk.sBannerAdStatus);

        // Hiding and showing change only the visibility of the same view; it stays attached.
        FruitBurst_NewSdk.GoogleRemoveBanner();
        assertEquals(View.GONE, banner.getVisibility());
        FruitBurst_NewSdk.GoogleShowBanner(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void failedLoadAddsNoViewAndTheReloadAddsItOnce() {
        // The network is off from the start, so the first banner load fails.
        setNetwork(false);
        launch();
        FruitBurst_NewSdk.InitAds();
        idle();
        assertTrue(logs(TAG).contains("onAdBannerFailedToLoad."));
        assertEquals(0, banners());

        // The step that LoadBannerStart schedules for 60 s later.
        setNetwork(true);
        FruitBurst_NewSdk.LoadBanner();
        idle();
        assertEquals(1, banners());
        // With the banner already attached, a second load does not add another one.
        FruitBurst_NewSdk.LoadBanner();
        idle();
        assertEquals(1, banners());
    }

    @Test
    public void pauseHoldsBackTheBannerUntilResumeAndDestroyRemovesItForTheNextActivity() {
        launch();
        AdView banner = FruitBurst_NewSdk.mBannerAdView;
        // Detaching the banner and clearing its status make the next LoadBanner attach it again.
        content().removeView(banner);
        FruitBurst_NewSdk.sBannerAdStatus = 0;
        controller.pause();
        // While the activity is paused, the loaded banner is held back and is attached only on
        // resume.
        FruitBurst_NewSdk.LoadBanner();
        idle();
        assertNull(banner.getParent());
        controller.resume();
        idle();
        assertSame(content(), banner.getParent());

        controller.pause().stop().destroy();
        // Setting the controller to null keeps launch() and stop() from pausing the destroyed
        // activity again.
        controller = null;
        assertNull(banner.getParent());
        // Destroying the activity detaches the banner and clears the static field, so the next
        // activity's load adds a banner of its own.
        assertNull(FruitBurst_NewSdk.mBannerAdView);

        launch();
        FruitBurst_NewSdk.GoogleLoadAds();
        idle();
        assertEquals(1, banners());
    }

    @Test
    public void secondBannerControllerAddsItsBannerAtTheAdaptiveHeight() {
        launch();
        BannerActivity111 controller111 = new BannerActivity111();
        controller111.setActivity(activity);
        assertEquals(153, BannerActivity111.iBannerHeight);
        assertEquals(50, controller111.getAdSize().getHeight());
        View banner = content().getChildAt(content().getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The layout height is 150 px, which is 50 dp times 3.
        assertEquals(150, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        idle();
        // This is the log line the controller writes when a banner loads.
        assertTrue(logs("BannerActivity").contains("加载Banner广告成功"));

        controller111.DestoryBanner();
        assertNull(banner.getParent());

        // A banner destroyed before its load answers reports nothing, and the activity is let go.
        controller111.setActivity(activity);
        // This banner is destroyed before idle() lets its load answer. The success line therefore
        // still appears only once, from the first banner, and the static listener is cleared.
        controller111.DestoryBanner();
        idle();
        assertEquals(1, Collections.frequency(logs("BannerActivity"), "加载Banner广告成功"));
        assertNull(BannerActivity111.sListener);
    }
}
