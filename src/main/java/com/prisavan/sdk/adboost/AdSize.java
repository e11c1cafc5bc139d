/*
 * Describes an ad slot in density-independent units and converts it to pixels for the current
 * screen. Fixed sizes scale by density. The marker value -1 for width stands for full width, and
 * -2 for height stands for a height picked from the screen's shorter side.
 */
package com.prisavan.sdk.adboost;

import android.content.Context;
import android.util.DisplayMetrics;

import com.common.utils.DeviceUtils;

public final class AdSize {

    private final int width;
    private final int height;

    /**
     * 320x50 banner size.
     */
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Full-width banner whose height depends on the screen size.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    /**
     * 320x250 rectangle size.
     */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(320, 250);


    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Get the smart banner height in physical pixels, based on the shorter screen side.
     *
     * @param context The context used to determine density and metrics.
     */
    private static int getSmartBannerHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Taking the shorter side gives the same height in portrait and landscape.
        int widthPixels = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;
        float density = metrics.density;
        int dpWidth = (int) (widthPixels / density);

        int dp;
        // For example 411 dp gives 50, 600 gives 60 and 800 gives 90, while anything under 320
        // still gives 50.
        if (dpWidth >= 320 && dpWidth < 468) {
            dp = 50;
        } else if (dpWidth >= 468 && dpWidth < 728) {
            dp = 60;
        } else if (dpWidth >= 728) {
            dp = 90;
        } else {
            dp = 50;
        }

        // At density 2.75, 50 dp gives 137.5, truncated to 137 pixels.
        return (int) (dp * density);
    }

    /**
     * Get the width in physical pixels of this {@code AdSize} given the
     * the specified context.
     *
     * @param context The context used to determine density and metrics.
     */
    public int getWidthInPixels(Context context) {
        // -1 passes through unscaled, the same value as ViewGroup.LayoutParams.MATCH_PARENT; 320
        // at density 2 gives 640.
        return (this.width == -1) ? -1 : (int) (this.width * DeviceUtils.getDensity(context));
    }

    /**
     * Get the height in physical pixels of this {@code AdSize} given the
     * the specified context.
     *
     * @param context The context used to determine density and metrics.
     */
    public int getHeightInPixels(Context context) {
        // Only the -2 marker switches to the smart height; any other height scales by density.
        return (this.height != -2) ? (int) (this.height * DeviceUtils.getDensity(context)) : getSmartBannerHeight(context);
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

}
