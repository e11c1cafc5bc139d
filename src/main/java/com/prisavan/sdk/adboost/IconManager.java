/*
 * Singleton that overlays one transparent full-screen container per activity and places one shared
 * icon ad view into it. Activities must call onCreate before showIcon and onDestroy when
 * finishing. showIcon attaches and positions the icon, and hideIcon detaches it. Clicks reach the
 * latest IconClickListener through the AdListener made in createListener.
 */
package com.prisavan.sdk.adboost;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.utils.DLog;
import com.prisavan.sdk.adboost.listener.AdListener;
import com.prisavan.sdk.adboost.listener.IconClickListener;
import com.prisavan.sdk.plugin.AppStart;

public final class IconManager {

    /**
     * Containers keyed by activity hashCode, one per live activity.
     */
    private final SparseArray<RelativeLayout> iconLayoutMap = new SparseArray<>();
    /**
     * One icon view shared by all activities, built on AppStart.mApp rather than on an activity.
     */
    private IconAdView adIcon;
    /**
     * Replaced on every showIcon; the click callback reads it at click time, so the newest
     * listener wins.
     */
    private IconClickListener adListener;

    private static class SingletonHolder {
        private static final IconManager instance = new IconManager();
    }

    private IconManager() {}

    public static IconManager getInstance() {
        return IconManager.SingletonHolder.instance;
    }

    public void onCreate(Activity activity) {
        int code = activity.hashCode();
        // Calling again for the same activity adds nothing.
        if (iconLayoutMap.indexOfKey(code) < 0) {
            RelativeLayout container = new RelativeLayout(activity);
            container.setBackgroundColor(Color.TRANSPARENT);
            container.setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Added to the decor view, the container covers the whole window above the content,
            // and BOTTOM gravity puts the icon at its lower edge.
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
            parent.addView(container, layoutParams);
            iconLayoutMap.put(code, container);
        }
    }

    public void onDestroy(Activity activity) {
        int code = activity.hashCode();
        if (iconLayoutMap.indexOfKey(code) > -1) {
            RelativeLayout container = iconLayoutMap.get(code);
            // Also detaches the shared icon if it sits here, so it can be added to another
            // activity.
            container.removeAllViews();
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            iconLayoutMap.remove(code);
        }
    }

    public void showIcon(final Activity activity, int width, int height, int offX, int offY, final IconClickListener adListener) {
        try {
            DLog.d(AdType.ADBOOST, AdType.ICON, null, "showIcon");
            this.adListener = adListener;
            if (activity == null) {
                return;
            }

            if (adIcon == null) {
                adIcon = new IconAdView(AppStart.mApp);
                adIcon.setAdListener(createListener());
            }
            adIcon.loadAd();
            // The icon is detached first, so it can move to this activity's container. Without
            // onCreate for this activity, get returns null and the exception is caught below.
            clearIcon();
            iconLayoutMap.get(activity.hashCode()).addView(adIcon);
            adIcon.showAd(width, height, offX, offY);
        } catch (Exception e) {
            DLog.e("showIcon e", e);
        }
    }

    private AdListener createListener() {
        return new AdListener() {

            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onIconClick();
                }
            }

            @Override
            public void onAdError(String message) {
            }

            @Override
            public void onAdLoaded() {
            }
        };
    }

    public void hideIcon() {
        clearIcon();
    }

    /**
     * Only detaches; the view is kept and reused by the next showIcon.
     */
    private void clearIcon() {
        if (adIcon == null) {
            return;
        }
        if(adIcon.getParent()!=null){
            ((ViewGroup)adIcon.getParent()).removeView(adIcon);
        }
    }

    public boolean hasIcon() {
        try {
            // Any exception from the adapter check is reported as no icon.
            return IconAdView.hasIcon();
        } catch (Exception e) {
            DLog.e("hasIcon error", e);
            return false;
        }

    }
}
