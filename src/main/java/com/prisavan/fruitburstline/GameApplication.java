package com.prisavan.fruitburstline;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.HashMap;

/**
 * Application that shows an app open ad each time the process comes to the foreground, tracking
 * the last non-ad activity to show it on.
 */
public class GameApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private static AppOpenAdManager appOpenAdManager;


    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        // 只在主进程中初始化
        if (!getPackageName().equals(getCurrentProcessName()))
            return;
        // Register to be notified of activities going foreground
        registerActivityLifecycleCallbacks(this);
        // Observe the app lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
    }

    //获得当前进程的名字
    private String getCurrentProcessName() {
        // Stays empty when no running process matches this pid, and the last match wins if there
        // are several.
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                currentProcName = process.processName;
            }
        }
        return currentProcName;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * DefaultLifecycleObserver 生命周期调用 当应用回到前台显示广告
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Runs on every process foreground start. currentActivity may still be null on the first
        // start, before any activity has been recorded.
        appOpenAdManager.showAdIfAvailable(currentActivity);

    }

    /**
     * ActivityLifecycleCallback methods 存储当前Activity的上下文
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // An ad activity is started when an ad is showing, which could be AdActivity class from Google
        // SDK or another activity class implemented by a third party mediation partner. Updating the
        // currentActivity only when an ad is not showing.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Shows an app open ad.
     *
     * @param activity the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
     */
    public void showAdIfAvailable(@NonNull final Activity activity,OnShowAdCompleteListener onShowAdCompleteListener) {
        // We wrap the showAdIfAvailable to enforce that other classes only interact with GameApplication
        // class.
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public void loadAd(Activity activity) {
        // We wrap the loadAd to enforce that other classes only interact with GameApplication class.
        appOpenAdManager.loadAd(activity);
    }


    /**
     * Inner class that loads and shows app open ads.
     */
    private class AppOpenAdManager {

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        private long loadTime = 0;

        private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private AppOpenAd appOpenAd = null;
        public AppOpenAdManager() {
        }

        /**
         * Request an ad.
         */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, AD_UNIT_ID, request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            // Wall-clock load time used for the four-hour expiry. It stays 0 until
                            // the first load, and isAdAvailable also needs a non-null ad.
                            loadTime = (new Date()).getTime();
                            if(FruitBurst_NewSdk.athis != null) {
                                FruitBurst_NewSdk.YFAdsLoadTrack("Open_ads",1,54321,null);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            isLoadingAd = false;

                            if(FruitBurst_NewSdk.athis != null) {
                                FruitBurst_NewSdk.YFAdsLoadTrack("Open_ads", -1,loadAdError.getCode(), loadAdError.getMessage());
                            }
                        }
                    });
        }

        /**
         * Check if ad was loaded more than n hours ago.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            // The window is exclusive: an ad loaded exactly numHours ago is already treated as
            // expired.
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Check if ad exists and can be shown.
         */
        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            // Empty because the user will go back to the activity that shows the ad.
                        }
                    });
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        private void showAdIfAvailable(@NonNull final Activity activity,
                                      @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                if(FruitBurst_NewSdk.athis != null) {
                    FruitBurst_NewSdk.YFAdsEnventtrack("Open_ads",0,0,0,"no ads");
                }
                loadAd(currentActivity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                            if(FruitBurst_NewSdk.athis != null) {
                                FruitBurst_NewSdk.YFAdsEnventtrack("Open_ads", 1,1,54321,null);
                            }

                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("total_open_ads_num", 1);
                            YFDataAgent.trackUserAdd(hashMap);

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            if(FruitBurst_NewSdk.athis != null) {
                                FruitBurst_NewSdk.YFAdsEnventtrack("Open_ads", 1,-1,adError.getCode(),adError.getMessage());
                            }
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for the ad.

                            if(FruitBurst_NewSdk.athis != null) {
                                FruitBurst_NewSdk.YFAdsEnventtrack("Open_ads", 1,2,54321, null);
                            }
                        }
                    });
            // Set before show(), so onActivityStarted does not record the ad activity as
            // currentActivity.
            isShowingAd = true;
            if(FruitBurst_NewSdk.athis != null) {
                FruitBurst_NewSdk.YFAdsEnventtrack("Open_ads", 1,0,54321,null);
            }

            appOpenAd.show(activity);
        }
    }



    public static final String LOG_TAG = "MyApplication--dev";
}
