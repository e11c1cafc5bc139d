/*
 * Square icon ad view that, while attached and focused, calls loadAd every 60 seconds through a
 * self-reposting Runnable on its Handler. showAd positions it by translation relative to its
 * parent. IconManager adds it to a bottom-aligned full-screen container, so offsets are measured
 * from the lower-left corner.
 */
package com.prisavan.sdk.adboost;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.utils.DeviceUtils;
import com.common.utils.ViewUtils;
import com.prisavan.sdk.adboost.adapter.IconAdapter;
import com.prisavan.sdk.adboost.listener.AdListener;
import com.prisavan.sdk.plugin.AppStart;

public class IconAdView extends RelativeLayout implements Ad {
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private final Handler handler = new Handler();
    AdListener adListener;
    private final IconAdapter iconAdapter;

    /**
     * Refresh period in milliseconds, 60000 being one minute.
     */
    private int refreshTime = 60000;

    boolean isReady;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadAd();
            // Reposting itself keeps the refresh going until stop removes it.
            handler.postDelayed(this, refreshTime);
        }
    };

    public IconAdView(Context context) {
        super(context);
        iconAdapter = new IconAdapter();
        // Starts as a 60 dp square until showAd sets the real size.
        int width = DeviceUtils.dip2px(context, 60);
        int height = DeviceUtils.dip2px(context, 60);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public static boolean hasIcon() {
        return IconAdapter.hasIcon();
    }

    public static void adClick() {
        IconAdapter.adIconClick();
    }

    /**
     * Sets an ad listener for this ad view.
     *
     * @param adListener The listener to set.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
    }

    private void stop() {
        handler.removeCallbacks(runnable);
    }

    private void start() {
        // The first refresh comes one period after start, not at once. A running refresh is
        // removed first, so attach and focus don't start two.
        stop();
        handler.postDelayed(runnable, refreshTime);
    }

    /**
     * Sizes and positions the icon; an offset of -1 centers it on that axis.
     */
    public void showAd(int width, int height, int offLeft, int offTop) {
        int screenWidth = DeviceUtils.getWidthPixels(AppStart.mApp);
        int screenHeight = DeviceUtils.getHeightPixels(AppStart.mApp);
        int top;
        int left;
        if (offTop == -1) {
            // Centering: the view starts at the bottom, so moving it up by half the spare height
            // centers it; height 180 on a 1920 screen gives -870.
            top = (int) ((height - screenHeight) / 2f);
        } else {
            // Otherwise offTop lifts the view that many pixels above the bottom.
            top = -offTop;
        }
        if (offLeft == -1) {
            // Width 180 on a 1080 screen gives 450, centering the view horizontally.
            left = (int) ((screenWidth - width) / 2f);
        } else {
            left =  offLeft;
        }
        ViewUtils.setTranslationX(this, left);
        ViewUtils.setTranslationY(this, top);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getPlacementId() {
        return AdType.ICON;
    }
}
