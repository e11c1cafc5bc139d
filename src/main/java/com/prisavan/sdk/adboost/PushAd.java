/*
 * Decides which push notifications to show and when to refresh push data. showPush first shows a
 * regular push if Push has one. It then may show the optional push, depending on a mutex flag.
 * When online and the data is stale or not fully loaded, it asks BaseAgent.updateInfo to refresh
 * and reloads campaigns and push data from the cached config in the callback. Offline, only the
 * regular push is tried.
 */
package com.prisavan.sdk.adboost;

import android.content.Context;
import android.text.TextUtils;

import com.common.utils.DLog;
import com.common.utils.DeviceUtils;
import com.prisavan.sdk.adboost.model.Campaign;
import com.prisavan.sdk.adboost.model.OptionPush;
import com.prisavan.sdk.adboost.model.Push;
import com.prisavan.sdk.plugin.AppStart;
import com.prisavan.sdk.plugin.BaseAgent;
import com.prisavan.sdk.plugin.Constant;
import com.prisavan.sdk.plugin.InfoUpdateCallback;

import org.json.JSONObject;

public class PushAd {

    private static class SingletonHolder {
        private static final PushAd instance = new PushAd();
    }

    public static PushAd getInstance() {
        return SingletonHolder.instance;
    }

    private PushAd() {
    }

    public void showOptPush(Context context) {
        OptionPush.getInstance().show(context);
    }

    public void showPush(Context context) {
        if (DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            // Age of the last data update in seconds: current time in seconds minus the cached
            // "update_data_time". For example, now 10,000 minus stored 6,400 gives 3,600.
            long interval = System.currentTimeMillis() / 1000 - AppStart.cache.getLong("update_data_time");
            DLog.d("update time diff = " + interval);
            DLog.d("update push time = " + Constant.pushUpdateTime);
            boolean showed = pushAction(context);
            // The optional push is skipped only when a mutex is set and a regular push was just
            // shown. With no mutex, or with no regular push, it can still appear.
            if (!(OptionPush.getInstance().hasMutex() && showed)) {
                if (OptionPush.getInstance().hasOptPush()) {
                    OptionPush.getInstance().show(context);
                }
            }
            // Refreshes when the age reaches Constant.pushUpdateTime, or when loading has not
            // completed, whatever the age. With an age of 3,600 and a limit of 3,600, it
            // refreshes.
            if (interval >= Constant.pushUpdateTime || !Constant.isLoadComplete) {
                BaseAgent.updateInfo(new InfoUpdateCallback() {
                    @Override
                    public void onCall() {
                        try {
                            String cfgStr = AppStart.cache.getString("last_app_cfg");
                            // If the cached config is empty, the callback exits early and no
                            // campaign or push data is reloaded.
                            if (TextUtils.isEmpty(cfgStr)) {
                                return;
                            }
                            JSONObject dataJson = new JSONObject(cfgStr);
                            // Campaigns are re-read before push data is loaded from the "push"
                            // string in the "cfg" object.
                            Campaign.initFromJson();
                            JSONObject cfgJson = dataJson.optJSONObject("cfg");
                            if (cfgJson != null) {
                                Push.getInstance().loadPush(cfgJson.optString("push"));
                            }
                        } catch (Exception e) {
                            DLog.e(e);
                        }
                    }
                });
            }
        } else {
            pushAction(context);
        }
    }

    /**
     * Returns true only when a regular push existed and Push.showPush was called. The mutex check
     * in showPush relies on this result.
     */
    private boolean pushAction(Context context) {
        boolean showed = false;
        if (Push.getInstance().hasPush()) {
            showed = true;
            Push.showPush(context);
        }
        return showed;
    }
}
