/*
 * Gives the host app one static entry point to the ad SDK: activity lifecycle hooks, offers and
 * tasks, the "more" page, push, native ad data, the floating icon and the exit ad. Most "has" and
 * "get" calls first go through adCtrl, which blocks ads when offline, while startup is delayed, or
 * when ConditionUtils says so. onCreate must be called first, after AppStart.cache exists. It
 * loads settings into SelfConstant, sets up task data and registers a package receiver, and later
 * calls read that shared static state.
 */
package com.prisavan.sdk.adboost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.utils.DLog;
import com.common.utils.DeviceUtils;
import com.common.utils.MiscUtils;
import com.prisavan.sdk.adboost.listener.ExitListener;
import com.prisavan.sdk.adboost.listener.IconClickListener;
import com.prisavan.sdk.adboost.model.AdConfig;
import com.prisavan.sdk.adboost.model.DataAdapter;
import com.prisavan.sdk.adboost.model.NativeAdData;
import com.prisavan.sdk.adboost.model.SelfAdData;
import com.prisavan.sdk.adboost.receiver.PackageReceiver;
import com.prisavan.sdk.adboost.utils.EventUtils;
import com.prisavan.sdk.adboost.utils.TaskUtils;
import com.prisavan.sdk.plugin.AppStart;
import com.prisavan.sdk.plugin.TaskActiveListener;
import com.prisavan.sdk.utils.ConditionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelfAgent {
    /**
     * Set before the cache check, so a first call made while AppStart.cache is null skips the
     * setup, and later calls do not retry it.
     */
    private static boolean isInit = false;
    private static PackageReceiver packageReceiver;
    /**
     * Timestamp of the last push click that was counted. It stops the same launch intent from
     * being counted again on later resumes.
     */
    private static long push_time;
    public static TaskActiveListener activeListener;

    public static void onCreate(Activity activity) {
        if (!isInit) {
            isInit = true;
            if (AppStart.cache == null) {
                if (DLog.isDebug()) {
                    DLog.d("AppStart.cache is null -> return!");
                }
                return;
            }
            AppStart.cache.putLong(SelfConstant.APP_LAST_APP_START_TIME, System.currentTimeMillis());
            // The stored value 0 means unset and keeps the default; 1 turns push on and 2 turns it
            // off, matching what setPushEnable writes.
            int push = AppStart.cache.getInt(SelfConstant.APP_PUSH_ENABLE);
            if (push > 0) {
                SelfConstant.pushEnable = push == 1;
            }
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Records whether this launch came from a push notification tap, using the
                // "push_intent_click" extra.
                SelfConstant.hasPushInterstitial = intent.getBooleanExtra("push_intent_click", false);
                DLog.d("from notify = " + SelfConstant.hasPushInterstitial);
            }
            TaskUtils.initTaskData();
            try {
                // Builds a sibling class name from this package: "com.prisavan.sdk.adboost"
                // becomes "com.prisavan.sdk.data.DataAgent". If that class is present,
                // hasDataAgent is set.
                String dataAgent = SelfAgent.class.getPackage().getName().replace("adboost", "data.DataAgent");
                if (MiscUtils.checkClass(dataAgent)) {
                    SelfConstant.hasDataAgent = true;
                }
            } catch (Exception e) {
                DLog.e(e);
            }
            // Registered once with the application object inside the one-time block, so it is not
            // tied to this activity.
            packageReceiver = new PackageReceiver(AppStart.mApp);
            packageReceiver.register();
        }
        // Outside the one-time block, so the icon manager is told about each activity's onCreate.
        IconManager.getInstance().onCreate(activity);
    }

    public static void initData(Context context) {
        AdConfig.initFromJson();
    }

    public static void onResume(Activity activity) {
        // Checks task rewards on every resume, with no listener.
        TaskUtils.checkTask(null);
        Intent intent = activity.getIntent();
        if (intent != null) {
            boolean fromNotify = intent.getBooleanExtra("push_intent_click", false);
            long timeStamp = intent.getLongExtra("push_time", 0);
            // Counts a push click once for each distinct timestamp. For example, push_time 1000 is
            // counted and stored, and a later resume that still carries 1000 is skipped.
            if (fromNotify && timeStamp != 0 && timeStamp != push_time) {
                DLog.d("pushEvent: 2222222222");
                EventUtils.eventPush(2);
                push_time = timeStamp;
            }
        }
    }

    public static void onDestroy(Activity activity) {
        IconManager.getInstance().onDestroy(activity);
    }

    public static void setTaskActivedListener(TaskActiveListener taskActivedListener) {
        activeListener = taskActivedListener;
    }

    /**
     * offer and task
     */
    public static void showOffer(int taskType) {
        try {
            // Repeats the adCtrl and availability check before the offer is shown.
            if (!hasOffer(taskType)) {
                DLog.d("task !hasOffer");
                return;
            }
            OfferAd.getInstance().show(taskType);
        } catch (Exception e) {
            DLog.e("showOffer error", e);
        }
    }

    public static boolean hasOffer() {
        // Task type 0 is used as the default for the no-argument check.
        return hasOffer(0);
    }

    public static boolean hasOffer(int taskType) {
        // adCtrl returns true to block, which makes the answer false.
        if (adCtrl("offer", null)) {
            return false;
        }
        return OfferAd.getInstance().hasOffer(taskType);
    }

    public static void showMore() {
        try {
            if (hasMore()) {
                MoreAd.getInstance().show();
            }
        } catch (Exception e) {
            DLog.e("showMore error", e);
        }
    }

    public static boolean hasMore() {
        return MoreAd.getInstance().hasMore();
    }

    public static void showPush(Context context) {
        try {
            if (!hasPush()) {
                return;
            }
            // Once push is allowed, this shows only the optional push through showOptPush, not the
            // regular push flow in PushAd.showPush.
            PushAd.getInstance().showOptPush(context);
        } catch (Exception e) {
            DLog.e("showPush error", e);
        }
    }

    private static boolean hasPush() {
        if (adCtrl("push", null)) {
            return false;
        }
        return DataAdapter.hasAdDataByType("push");
    }

    public static boolean hasFollowTask() {
        // Follow tasks and single tasks are gated under the "offer" style.
        return !adCtrl("offer", null) && DataAdapter.hasFollowTask();
    }

    public static boolean hasTask(String taskId) {
        return !adCtrl("offer", null) && DataAdapter.hasTask(taskId);
    }

    public static void clickTask(String url, int taskType) {
        DataAdapter.clickTask(url, taskType);
    }


    /**
     * get ad data interface
     */
    public static NativeAdData getNativeAdData(String page) {
        // Returns null only when blocked. Otherwise it always returns a new wrapper, with no null
        // check here on what getNextSelfAdData returned.
        if (adCtrl("native", page)) {
            return null;
        }
        SelfAdData selfAdData = DataAdapter.getNextSelfAdData("native");
        NativeAdData adData = new NativeAdData();
        adData.setSelfAdData(selfAdData, "native");
        return adData;
    }

    public static NativeAdData getNativeAdData() {
        return getNativeAdData(null);
    }

    public static List<NativeAdData> getSelfNativeAdData(String page, int type) {
        // Returns null when blocked, but an empty list when DataAdapter gives null, so callers can
        // tell the two cases apart.
        if (adCtrl("selfnative", page)) {
            return null;
        }
        List<SelfAdData> selfAdDatas = DataAdapter.getNextSelfNativeData(page, type);
        List<NativeAdData> adDatas = new ArrayList<>();
        if (selfAdDatas != null) {
            for (SelfAdData adData : selfAdDatas) {
                NativeAdData nativeAdData = new NativeAdData();
                nativeAdData.setSelfAdData(adData, "selfnative");
                adDatas.add(nativeAdData);
            }
        }
        return adDatas;
    }

    /**
     * Returns true to block an ad. The checks run in order: no network, then the startup delay in
     * AppStart, then ConditionUtils rules for this style and page. The first one that matches
     * stops the rest.
     */
    private static boolean adCtrl(String style, String page) {
        boolean isNetAvailable = DeviceUtils.isNetworkAvailable(AppStart.mApp);
        if (!isNetAvailable) {
            DLog.d(style + " page=" + page + " net connection is disabled");
            return true;
        }
        if (AppStart.getInstance().isDelay()) {
            return true;
        }
        if (ConditionUtils.adCtrl(style, page, null)) {
            return true;
        }
        return false;
    }

    /**
     * set interface
     */
    public static void setOfferNotShowCoins() {
        // Only clears the flag; no method in this class sets it back to true.
        SelfConstant.showCoins = false;
    }

    public static float getCoinCurrency() {
        return SelfConstant.exchange;
    }

    public static void setCoinCurrency(float amount) {
        SelfConstant.exchange = amount;
    }

    public static void setPushEnable(boolean enable) {
        SelfConstant.pushEnable = enable;
        // Stores 1 or 2 rather than 1 or 0, so onCreate can tell a saved choice from the unset
        // value 0.
        AppStart.cache.putInt(SelfConstant.APP_PUSH_ENABLE, (enable) ? 1 : 2);
    }

    public static void setCoinUnit(String unit) {
        SelfConstant.currencyUnit = unit;
    }

    public static String getOnlineParam(String key) {
        return AdConfig.getInstance().getAppParams(key);
    }

    public static boolean getCheckCtrl() {
        // Uses "check_ctrl" as the default key.
        return getCheckCtrl("check_ctrl");
    }

    public static boolean getCheckCtrl(String key) {
        return ConditionUtils.checkCtrl(key);
    }

    public static boolean getCheckResult() {
        return ConditionUtils.conditionResult();
    }

    public static void exeActiveTaskReward(TaskActiveListener listener) {
        TaskUtils.checkTask(listener);
    }

    public static void exeActiveTaskReward() {
        TaskUtils.checkTask(null);
    }

    /**
     * icon
     */
    public static void hideIcon(final Activity activity) {
        // Runs on the UI thread; errors from hiding the icon are caught and logged inside the
        // runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    IconManager.getInstance().hideIcon();
                } catch (Exception e) {
                    DLog.e("hideIcon error", e);
                }
            }
        });
    }

    public static void showIcon(final Activity activity, final int absoluteLeft, final int absoluteTop, final int width, final int height, final IconClickListener listener) {
        try {
            // hasIcon is checked on the calling thread, before the show is posted to the UI
            // thread.
            if (!hasIcon()) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IconManager.getInstance().showIcon(activity, absoluteLeft, absoluteTop, width, height, listener);
                }
            });
        } catch (Exception e) {
            DLog.e("showIcon error", e);
        }
    }

    public static boolean hasIcon() {
        return IconManager.getInstance().hasIcon();
    }

    public static void iconClick() {
        try {
            IconAdView.adClick();
        } catch (Exception e) {
            DLog.e("iconClick error", e);
        }
    }

    /**
     * exit ad
     */
    public static void showExit(final Activity activity, final ExitListener listener) {
        DLog.d("hasShowExit=" + ExitAd.getInstance().hasShowExit);
        // Once the exit ad has been shown, later calls return early and the listener is not
        // called.
        if (ExitAd.getInstance().hasShowExit) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the activity is finishing, the listener still gets onExit, so the caller
                    // can go on closing without the ad.
                    if (activity == null || activity.isFinishing()) {
                        if (listener != null) {
                            listener.onExit();
                        }
                        return;
                    }
                    ExitAd.getInstance().setAdListener(listener);
                    ExitAd.getInstance().show();
                } catch (Exception e) {
                    DLog.e("showExit error", e);
                }
            }
        });
    }
}
