/*
 * Hosts the Cocos2d-x game and exposes static methods the game calls to drive ads, analytics
 * events, sharing and exit. onCreate stores the activity in static fields that every static method
 * later relies on, calls the Ump helper, and schedules analytics setup plus interstitial
 * preloading to run seven seconds later. Rewarded ads load into one of two slots whose status ints
 * gate showing. One shared load flag lets a single load run at a time, and a dismissal or failed
 * show frees the slot and reloads slot 1. The banner is created from the Mobile Ads initialization
 * callback started by InitAds, is attached to the screen on its first successful load, and is
 * retried every 60 seconds after a failure. Level and coin values stored through UserDataSet feed
 * the properties attached to analytics events.
 */
package com.prisavan.fruitburstline;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquExitCallBack;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class FruitBurst_NewSdk extends Cocos2dxActivity {

    /**
     * Tag for every Log call in this class, including those made through Tracelog and
     * TracelogError.
     */
    private final static String TAG = "====gamedev--SocialUtil====";
    /**
     * Set in onCreate to the running activity, as are mContext and mInstance; every static method
     * reaches the UI thread, resources and views through these, so none of them may be called
     * before onCreate has run.
     */
    public static FruitBurst_NewSdk athis = null;
    public static final String mBannerAdID = "ca-app-pub-0000000000000000/0000000001";
    public static final String mInterstitialAdID = "ca-app-pub-0000000000000000/0000000002";
    private final static String mRewardAdID = "ca-app-pub-0000000000000000/0000000003";
    public static final String mChanelString = "Google Play";
    private static Context mContext = null;
    private static Cocos2dxActivity mInstance = null;

    public static AppEventsLogger FBApplogger;

    /**
     * Guard for InitAds: the first call moves it from 0 to 1 and proceeds, and later calls see 1
     * and return early; any other value would let a call proceed without changing it.
     */
    public static int mInitAds = 0;
    public static int[] Leaderboard_ids = {
        R.string.leaderboard_stars
    };
    /**
     * Set to 1 when rewardAdShow reports a "no ads" event and cleared 13 seconds later by
     * TimeToReSetData, so at most one such event is sent per 13-second window.
     */
    public static int mVideoDataUpload = 0;
    public static AdView mBannerAdView = null;
    public static InterstitialAd mInterstitialAd = null;
    public static int InterLoadStatus = 0;
    /**
     * The two rewarded ad slots; rewardAdShow tries slot 1 first and falls back to slot 2.
     */
    public static RewardedAd mRewardAd = null;
    public static RewardedAd mRewardAd2 = null;
    public static boolean hasVideoReward = false;
    /**
     * 1 while slot 1 holds a loaded ad that has not yet been dismissed or failed to show, 0
     * otherwise; sVideoADStatus2 does the same for slot 2.
     */
    public static int sVideoADStatus = 0;
    public static int sVideoADStatus2 = 0;
    /**
     * Cleared before each show and set to 1 only from the earned-reward callback; the game reads
     * it through GetVideoADPlayStatus.
     */
    public static int sVideoADPlayStatus = 0;
    /**
     * 1 while a RewardedAd.load is outstanding for either slot; onAdLoaded and onAdFailedToLoad
     * both clear it, and loadRewardAd refuses to start a second load while it is 1.
     */
    public static int sVideoLoadStatus = 0;
    /**
     * Becomes 1 once the banner view has been added to the content view, so later loads of the
     * same view don't add it a second time; DestoryBanner sets it back to 0.
     */
    public static int sBannerAdStatus = 0;

    public static int sReward = 0;
    public static int mGoogleLoginStatus = 0;
    public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";
    public static Boolean mIsLoginFromLB = false;
    public static Boolean mIsAutoLogin = true;
    /**
     * Player values stored by UserDataSet and read when analytics events are built.
     * YFDataEnventtrack raises mMaxlevel to mCurrentLevel, and the ad trackers copy mMaxlevel into
     * mCurrentLevel while the latter is 0.
     */
    public static int mMaxlevel = 0;
    public static int mWinsteak = 0;
    public static int mCurrentLevel = 0;
    public static int mTotalCoins = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The statics are set before anything else so that the delayed task scheduled below, and
        // any static call from the game, find an activity to post to.
        mInstance = this;
        mContext = this;
        athis = this;

        //显示界面
        LayoutInflater inflater = LayoutInflater.from(athis);
        // The inflated layout is added with addContentView, which places it alongside the content
        // already set by super.onCreate instead of replacing it.
        View v = inflater.inflate(R.layout.activity_main, null);
        ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        athis.addContentView(v, layoutParamsControl);

        // The Ump helper is built and requestConsentInfoUpdate is called before the delayed ad and
        // analytics setup is scheduled.
        ump = new Ump();
        ump.init(athis, "");
        ump.requestConsentInfoUpdate();

        StartAdsAndShuShu();

    }

    /**
     * Runs InitAdsAndShuShu once, 7000 ms after the call, on a java.util.Timer thread;
     * InitAdsAndShuShu then moves its own work onto the UI thread.
     */
    public static void StartAdsAndShuShu() {
        TimerTask initAdsTask = new TimerTask() {
            @Override
            public void run() {
                InitAdsAndShuShu();
            }
        };
        Timer timer = new Timer();
        timer.schedule(initAdsTask, 7000);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Requests a colour buffer with 5 red, 6 green and 5 blue bits and no alpha, a 16-bit
        // depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * Posts restart to the UI thread, because finish has to run there; restart only finishes the
     * activity.
     */
    public static void RestartApp() {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                athis.restart();
            }
         });
    }

    public void restart() {
        finish();
    }

    /**
     * Width in physical pixels of the current display metrics; GetScreenHeight is the same for
     * height.
     */
    public static int GetScreenWidth() {
        DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
        return metric.widthPixels;
    }
    public static int GetScreenHeight() {
        DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
        return metric.heightPixels; // 屏幕高度（像素）
    }
    /**
     * Density is the pixels-per-dp scale, e.g. 2.75 on a screen where 1080 px span about 392 dp.
     */
    public static float GetScreenDessity() {
        DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
        return metric.density;
    }

    public static void Tracelog(String message){
        Log.d(TAG, message);
    }
    public static void TracelogError(String message, String errorMsg){
        Log.d(TAG, message + " Error:" + errorMsg);
    }

    /**
     * Starts the analytics agent, the Facebook SDK and its event logger, sets the AppLovin consent
     * flag, then initializes Mobile Ads. The banner is built only from the Mobile Ads completion
     * callback, so it never loads before that SDK is ready.
     */
    public static void InitAds() {
        if (mInitAds == 0) {
            mInitAds = 1;
        } else if (mInitAds == 1) {
            return;
        }

        Tracelog("InitAds");
        YFDataAgent.setLogSwitch(false);
        YFDataAgent.init(mContext, new AcquInitCallBack() {

            @Override
            public void onInitSuccess() {
                Log.d(TAG, "----YFDataAgent--onInitSuccess");
            }

            @Override
            public void onInitFailed(String s) {
                Log.d(TAG, "----YFDataAgent--onInitFailed");
            }
        });

        FacebookSdk.sdkInitialize(mContext);
        FBApplogger = AppEventsLogger.newLogger(mContext);
        // 将用户对数据隐私的同意情况添加到请求中。
        AppLovinPrivacySettings.setHasUserConsent(true, mContext);
        // 初始化 Google Mobile Ads SDK
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
                // The SDK may call back off the UI thread; InitLoadbanner posts its work to the UI
                // thread itself, so the view is still built there.
                InitLoadbanner();

            }});
    }

    /**
     * Builds and loads the banner view only while mBannerAdView is null. Once the view exists,
     * later calls such as the one from GoogleLoadAds do nothing, and reloading goes through
     * LoadBanner instead.
     */
    public static void InitLoadbanner() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerAdView == null){

                    // 创建 AdView 实例
                    mBannerAdView = new AdView(athis);
                    if (mBannerAdView != null) {
                        // Size and unit ID must both be set before the first loadAd; the shared
                        // listener attached here adds the view to the screen when that load
                        // succeeds.
                        mBannerAdView.setAdSize(getAdSize());
                        mBannerAdView.setAdUnitId(mBannerAdID);
                        mBannerAdView.setAdListener(adbannerListener);
                    }
                    if (mBannerAdView != null) {
                        // 创建“Google Mobile Ads SDK”广告请求AdRequest.Builder AdRequest
                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

                        // 在广告响应中开始加载广告
                        mBannerAdView.loadAd(adRequest);
                    }
                }
            }
        });
    }
    /**
     * Registers super properties sent with every later analytics event and the user properties,
     * then starts interstitial preloading. max_level is included only when mMaxlevel is above 0,
     * so at the seven-second mark it is left out unless UserDataSet has already stored a level.
     */
    public static void InitAdsAndShuShu() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    JSONObject properties = new JSONObject();
                    if (mMaxlevel > 0)
                    {
                        properties.put("max_level", mMaxlevel);
                    }
                    properties.put("channel", mChanelString);
                    properties.put("current_coin", mTotalCoins);

                    YFDataAgent.setSuperProperties(properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Map<String, Object> userset = new HashMap<>();
                if (mMaxlevel > 0)
                {
                    userset.put("max_level", mMaxlevel);
                }
                userset.put("channel", mChanelString);
                //设置用户属性
                YFDataAgent.trackUserSet(userset);
                initInterstitialAd();
            }
        });

    }
    /**
     * The adaptive banner API takes its width in dp, so the pixel width is divided by density and
     * truncated by the int cast, e.g. 1080 px at density 2.75 gives 392.7, then 392 dp.
     */
    public static AdSize getAdSize() {
        // 计算设备布局的广告的适用广告大小。
        DisplayMetrics displayMetrics = athis.getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        Log.d(TAG, "adWidthPixels：  " + adWidthPixels);
        float density = displayMetrics.density;
        Log.d(TAG, "density：  " + density);
        int adWidth = (int) (adWidthPixels / density);
        Log.d(TAG, "adWidth：  " + adWidth);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(athis, adWidth);
    }

    /**
     * Stores the flag in the GoogleAutoLogin preferences file; commit writes synchronously on the
     * calling thread. GetIsAutoLogin reads it back and returns false if it was never stored.
     */
    public static void AutoLogin(Boolean flag) {
        SharedPreferences.Editor edit=mInstance.getSharedPreferences("GoogleAutoLogin",Context.MODE_PRIVATE).edit();   //获取编辑器
        edit.putBoolean("GoogleAutoLoginFlag",flag);
        edit.commit();	//提交修改
    }
    public static Boolean GetIsAutoLogin() {
        SharedPreferences preferences=mInstance.getSharedPreferences("GoogleAutoLogin",Context.MODE_PRIVATE);
        return preferences.getBoolean("GoogleAutoLoginFlag",false);
    }

    public static void UmengLevelCount(int level, int type) {

        Map<String, String> event = new HashMap<String, String>();// 定义参数信息类型
        if ( type == 0) {
            event.put("levelNum", ""+level);
        }
        else if ( type == 1) {
            event.put("levelCross", ""+level);
        }
        else if ( type == 2) {
            event.put("levelFail", ""+level);
        }
    }
    /**
     * type picks the stored value: 0 max level, 1 winning streak, 2 current level, 3 total coins;
     * any other type is ignored.
     */
    public static void UserDataSet(int type, int value) {
        if (type == 0) {         
            mMaxlevel = value;
        }
        else if (type == 1) {
            mWinsteak = value;
        }
        else if (type == 2) {
            mCurrentLevel = value;
        }
        else if (type == 3) {
            mTotalCoins = value;
        }
    }
    /**
     * Sends level_enter, level_pass or level_fail for type 0, 1 or 2. The level sent comes from
     * mCurrentLevel, not the parameter, so UserDataSet(2, level) has to be called first for the
     * event to carry the right level.
     */
    public static void YFDataEnventtrack(int type, int currentlevel) {

        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> level = new HashMap<>();
                level.put("current_level",mCurrentLevel);
                level.put("winning_streak", mWinsteak);
                level.put("channel", mChanelString);
                // Raises the max level to the current one, e.g. current 12 with max 10 makes max
                // 12; this happens for any type, even one that sends no event.
                if ( mCurrentLevel >= mMaxlevel)
                {
                    mMaxlevel = mCurrentLevel;
                }
                if (type == 0) {
                    YFDataAgent.trackEvents("level_enter",level);
                }
                else if (type == 1) {
                    YFDataAgent.trackEvents("level_pass",level);
                }
                else if (type == 2) {
                    YFDataAgent.trackEvents("level_fail",level);
                }

            }
        });
    }
    /**
     * Sends an eas_ad event. In this class start is 1 when an ad was ready and 0 when none was,
     * and result is 0 at show, 2 at impression, 1 at dismissal and -1 on a failed show; calls
     * without an error pass 54321 and a null message.
     */
    public static void YFAdsEnventtrack(String adType, int start, int result, int errorCode, String errorMessage) {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> ads = new HashMap<>();
                // A zero current level falls back to the max level and stays written to
                // mCurrentLevel, so later events reuse it.
                if (mCurrentLevel == 0) {
                    mCurrentLevel = mMaxlevel;
                }
                ads.put("current_level",mCurrentLevel);
                ads.put("eas_ad_type", adType);
                ads.put("eas_ad_start", start);
                ads.put("eas_ad_result", result);
                ads.put("error_code", errorCode);
                ads.put("error_message",errorMessage);
                ads.put("channel", mChanelString);
                YFDataAgent.trackEvents("eas_ad",ads);
            }
        });
    }
    /**
     * Sends an ad_load event; this class passes result 1 after a successful load and -1 after a
     * failed one, with the load error's code and message.
     */
    public static void YFAdsLoadTrack(String adType, int result, int errorCode, String errorMessage) {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> ads = new HashMap<>();
                if (mCurrentLevel == 0) {
                    mCurrentLevel = mMaxlevel;
                }
                ads.put("current_level",mCurrentLevel);
                ads.put("eas_ad_type", adType);
                ads.put("ad_load_result", result);
                ads.put("error_code", errorCode);
                ads.put("error_message",errorMessage);
                ads.put("channel", mChanelString);
                YFDataAgent.trackEvents("ad_load",ads);
            }
        });
    }

    public static int GoogleLoginStatus() {
         return mGoogleLoginStatus;
    }


    /**
     * Returns at once when the preloader already holds an ad for the unit. Otherwise it starts a
     * preloader keyed by the interstitial unit ID, with a buffer of two ads. The callbacks are
     * empty, so preload outcomes are neither logged nor tracked.
     */
    public static void startPreloadWithCallback() {
        if (InterstitialAdPreloader.isAdAvailable(mInterstitialAdID)) {
            // An ad is immediately available to be shown and preloading is complete.
            return;
        }

        PreloadCallbackV2 preloadCallback =
                new PreloadCallbackV2() {
                    @Override
                    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
                        // The ad preload was successful.
                    }

                    @Override
                    public void onAdsExhausted(String preloadId) {
                        // All the ads for the given preloadId have been exhausted.
                    }

                    @Override
                    public void onAdFailedToPreload(String preloadId, AdError adError) {
                        // The ad failed to preload.
                    }
                };

        // Starts preloading interstitial ads for the ad unit, keeping up to two ads buffered.
        InterstitialAdPreloader.start(
                /* preloadId= */ mInterstitialAdID,
                new PreloadConfiguration.Builder(mInterstitialAdID).setBufferSize(2).build(),
                preloadCallback);
    }
    /**
     * Reports 1 while the preloader buffer, which showInterstitialAd takes its ads from, holds an
     * ad (or mInterstitialAd is set).
     */
    public static int GetInterstitialReady() {
        if (mInterstitialAd != null || InterstitialAdPreloader.isAdAvailable(mInterstitialAdID)) {
            return 1;
        }
        return 0;
    }
    public static void initInterstitialAd() {
        startPreloadWithCallback();
    }
    /**
     * Returns slot 1's status unless it is 0, then slot 2's; since both hold only 0 or 1, the
     * result is 1 when either slot is ready, the same order rewardAdShow tries them in.
     */
    public static int GetVideoADStatus() {
        if (sVideoADStatus == 0) {
            return sVideoADStatus2;
        }
        return sVideoADStatus;
    }
    public static int GetVideoADPlayStatus() {
        return sVideoADPlayStatus;
    }
    
    public static void PlayVideoAD(int effectID) {
        Map<String, String> event = new HashMap<String, String>();// 定义参数信息类型
        if ( effectID == 1) {
            event.put("ShopFree", "1");  
        }
        else if ( effectID == 2) {
            event.put("Relife1", "1");          
        }
        else if ( effectID == 3) {
            event.put("LevelChooseFree", "1");                      
        }
        else if ( effectID == 4) {
            event.put("LevelCompleteFree", "1");               
        }
        else if ( effectID == 5) {
            event.put("DailyBonusDouble", "1");               
        }
        else if ( effectID == 6) {
            event.put("GetLifeFree", "1");               
        }
        else if ( effectID == 7) {
            event.put("LuckyWheelFree", "1");               
        }
        else if ( effectID == 8) {
            event.put("ToolBuyFree", "1");               
        }
        else if ( effectID == 9) {
            event.put("PlayingGameVideo", "1");                  
        }
        else if ( effectID == 10) {
            event.put("LifeCoinVideo", "1");               
        }

        // The play status is cleared before the show so a reward earned from an earlier ad isn't
        // read as this one's.
        sVideoADPlayStatus = 0;
        hasVideoReward = false;
        rewardAdShow();
    }
    
    /**
     * Loads a rewarded ad into slot 1 or 2. It returns early when that slot already holds an ad or
     * any load is in flight; e.g. loadRewardAd(2) while slot 1 is loading does nothing and no
     * request is queued. A slot other than 1 or 2 still loads, but the ad is kept in neither
     * field.
     */
    public static void loadRewardAd(final int slot) {

        if ((slot == 1 && sVideoADStatus == 1) || (slot == 2 && sVideoADStatus2 == 1))
        {
            return;
        }

        if (sVideoLoadStatus == 1) {
            return;
        }
        
        AdRequest adRequest = new AdRequest.Builder().build();

        Log.i(TAG, "--RewardedAd---loadRewardAd-===" + slot);
        // Set before the request so a call arriving while it is in flight returns at the check
        // above.
        sVideoLoadStatus = 1;
        RewardedAd.load(mInstance,mRewardAdID, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    sVideoLoadStatus = 0;

                    if ( slot == 1)
                    {
                        mRewardAd = rewardedAd;
                        sVideoADStatus = 1;
                    }
                    else if ( slot == 2)
                    {
                        mRewardAd2 = rewardedAd;
                        sVideoADStatus2 = 1;
                    }
                    
                    Log.i(TAG, "--RewardedAd---onAdLoaded==" + slot);
                    FruitBurst_NewSdk.YFAdsLoadTrack("Video_Ads", 1, 54321, null);
                    // The callback is attached per loaded ad and captures slot, so dismissal and
                    // show failures free exactly the slot this ad was loaded into.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            FruitBurst_NewSdk.YFAdsEnventtrack("Video_Ads", 1, 1, 54321, null);
                            Map<String, Object> rewards = new HashMap<>();
                            rewards.put("total_videos_num", 1);
                            YFDataAgent.trackUserAdd(rewards);

                            
                            if ( slot == 1)
                            {
                                sVideoADStatus = 0;
                            }
                            else if ( slot == 2)
                            {
                                sVideoADStatus2 = 0;
                            }
                            
                            Log.d(TAG, "mRewardAd---The ad was dismissed."+"==="+slot);

                            // GoogleLoadAds reloads slot 1 only when it is empty and calls
                            // InitLoadbanner; it does not reload slot 2.
                            GoogleLoadAds();
                        }

                        @Override
                        public void onAdImpression() {
                            FruitBurst_NewSdk.YFAdsEnventtrack("Video_Ads", 1, 2, 54321, null);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d(TAG, "mRewardAd--The ad failed to show.");
                            // A failed show frees its slot and reloads, as a dismissal does.
                            FruitBurst_NewSdk.YFAdsEnventtrack("Video_Ads", 1, -1, adError.getCode(), adError.getMessage());
                            if ( slot == 1)
                            {
                                sVideoADStatus = 0;
                            }
                            else if ( slot == 2)
                            {
                                sVideoADStatus2 = 0;
                            }
                            GoogleLoadAds();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "mRewardAd--The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing the flag lets a later loadRewardAd try again; no retry is scheduled
                    // here, and the next rewardAdShow with nothing ready, or GoogleLoadAds, starts
                    // one.
                    sVideoLoadStatus = 0;
                    if ( slot == 1)
                    {
                        sVideoADStatus = 0;
                    }
                    else if ( slot == 2)
                    {
                        sVideoADStatus2 = 0;
                    }
                    
                    String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                    loadAdError.getCode(), loadAdError.getMessage());
                    Log.d(TAG, "mRewardAd" + slot + "--onAdFailedToLoad:" + error);
                    FruitBurst_NewSdk.YFAdsLoadTrack("Video_Ads", -1, loadAdError.getCode(), loadAdError.getMessage());
                }
            });
    }

    /**
     * On the UI thread, shows slot 1 if ready, otherwise slot 2, otherwise reports "no ads" and
     * starts loading slot 1. The slot's status stays 1 during the show and is cleared only by the
     * dismissal or show-failure callback.
     */
    public static void rewardAdShow() {
        // Cleared before posting, so a poll made between this call and the show already reads 0.
        sVideoADPlayStatus = 0;
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            if(sVideoADStatus == 1)
            {
                Log.i(TAG, "--RewardedAd---rewardAdShow");
                FruitBurst_NewSdk.YFAdsEnventtrack("Video_Ads", 1, 0, 54321, null);   
                // Only the earned-reward callback sets the play status to 1, so an ad closed
                // before its reward is earned leaves it at 0.
                mRewardAd.show(mInstance, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    sVideoADPlayStatus = 1;
                    Log.d(TAG, "mRewardAd--onUserEarnedReward.");
                    }
                });
            }
            else if(sVideoADStatus2 == 1)
            {
                Log.i(TAG, "--RewardedAd22---rewardAdShow");
                FruitBurst_NewSdk.YFAdsEnventtrack("Video_Ads", 1, 0, 54321, null);
                mRewardAd2.show(mInstance, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    sVideoADPlayStatus = 1;
                    Log.d(TAG, "mRewardAd22--onUserEarnedReward.");
                    }
                });
            }
            else
            {
                //无广告
                if (mVideoDataUpload == 0)
                {
                FruitBurst_NewSdk.YFAdsEnventtrack("Video_Ads", 0, 0, 0, "no ads"); 
                mVideoDataUpload = 1;
                TimeToReSetData();
                } 
                loadRewardAd(1);
            }
            }
        });
    }
    
    /**
     * Clears mVideoDataUpload 13000 ms later, on a Timer thread rather than the UI thread.
     */
    public static void TimeToReSetData() {
        //  定时刷新数据
        TimerTask resetTask = new TimerTask() {
            @Override
            public void run() {
                 mVideoDataUpload = 0;
            }
        };
        /** 13秒后重置上报标记 */
        Timer timer = new Timer();
        timer.schedule(resetTask, 13000);  
    }
    
    /**
     * Shows an interstitial through GoogleShowInterstitial, whose two index arguments are not
     * read.
     */
    public static void PlayGiftAD() {
        GoogleShowInterstitial(0,0);
    }

    
    public static void umengOnEventValue(String event, String key, String value, int num){
        Map<String, String> event2 = new HashMap<String, String>();// 定义参数信息类型
        event2.put(key, value);
        
        System.out.println("===========================");
        System.out.println(event);
        System.out.println(key);
        System.out.println(value);
        System.out.println(num);  
        System.out.println("===========================");
    }
    
    public static void GoogleLoadAds() {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                // Only an empty slot 1 is reloaded; loadRewardAd would also return early if the
                // slot were full or a load were running.
                if(sVideoADStatus == 0)
                {
                    loadRewardAd(1);
                }
                
                InitLoadbanner();
            }
         });
    }
    /**
     * Returns 1 whatever the interstitial state; GetInterstitialReady reports actual availability.
     */
    public static int GetGiftADStatus() {
        return 1;
    }
    public static int GoogleGetReward() {
        return sReward;
    }

    public static void GoogleResetReward() {
        sReward = 0;
    }
    
    public static void GoogleLogin() {
    }
    
    public static int GoogleHasIcon() {
        // 1为显示icon  0为没有显示
        return 0;
    }
    
    public static int GoogleHasNative() {
        // 1为显示Native  0为没有显示
        return 1;
    }
    
    public static void GoogleLogout() {       
    }
    
    public static void GoogleShowIcon(int X, int Y, int Width , int Height) {
    }
    public static void GoogleClickIcon() {
    }
    
    public static void GoogleHideIcon() {
    }
    
    public static void GoogleShowNative(int X, int Y, int Width , int Height) {
    }
    
    public static void GoogleHideNative() {
    }
    
    public static void GoogleUploadLB(int score, int index) {

    }
    
    public static void GoogleLB() {
    }
    
    public static void GoogleStartLoadAds() {
    }
    
    public static int GetIsOffer() {
        return 0;
    }
    
    public static void ShowOfferAD() {
        
    }
    
    public static void GoogleShowOffer() {
    }

    /**
     * Schedules one LoadBanner 60000 ms after a banner load failure. If that load fails too,
     * onAdFailedToLoad calls this again, so retries continue every 60 s until one succeeds;
     * cancelling the timer inside its own task ends its thread after the single run.
     */
    public static void LoadBannerStart() {
        //  定时刷新BANNER
        Timer timer = new Timer();
        TimerTask loadBannerTask = new TimerTask() {
            @Override
            public void run() {
                LoadBanner();
                // Ends the timer's thread, so repeated failures don't leave one thread each.
                timer.cancel();
            }
        };
        /** 60秒后再次加载广告 */
        timer.schedule(loadBannerTask, 60000);  
    }
    /**
     * Reloads the existing view only; while mBannerAdView is null, before InitLoadbanner or after
     * DestoryBanner, nothing is requested.
     */
    public static void LoadBanner() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerAdView != null){
                    // 创建“Google Mobile Ads SDK”广告请求AdRequest.Builder AdRequest
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    mBannerAdView.loadAd(adRequest);
                }                 
            }
        });
    }
    public static AdListener adbannerListener  = new AdListener(){
        @Override
        public void onAdLoaded() {
            // On the first successful load the view is added full width and centred at the bottom
            // of the screen; later loads of the same view only refresh its content because the
            // status is then 1.
            if(sBannerAdStatus == 0)
            {
                Log.d(TAG, "onBannerLoaded.");
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                mInstance.addContentView(mBannerAdView, lp);

                sBannerAdStatus = 1;
            } 
        }
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d(TAG, "onAdBannerFailedToLoad.");
            // 广告加载失败;
            LoadBannerStart();
        }
        @Override
        public void onAdOpened() {
        }
        @Override
        public void onAdClicked() {
        }
        @Override
        public void onAdClosed() {
            // 广告关闭;
        }
    };
    /**
     * Only changes visibility; index is not read. A banner that has not loaded yet is not
     * attached, so it appears only once the listener adds it.
     */
    public static void GoogleShowBanner(int index) {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "GoogleShowBanner(View.VISIBLE).");
                if (mBannerAdView != null){
                    mBannerAdView.setVisibility(View.VISIBLE);
                }
                
            }
        });
    }
    
    /**
     * GONE keeps the view attached and its ad loaded, so GoogleShowBanner can bring it back
     * without a new request.
     */
    public static void GoogleRemoveBanner() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "GoogleRemoveBanner(View.INVISIBLE).");
                if (mBannerAdView != null){
                    mBannerAdView.setVisibility(View.GONE);
                }
            }
        });
    }
    
    public static void GoogleLoadInterAds() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    
    
    /**
     * Takes one ad from the preloader buffer and shows it. When the buffer is empty it restarts
     * preloading instead, so that call shows nothing and a later call may find an ad.
     */
    public static void showInterstitialAd() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd ad = InterstitialAdPreloader.pollAd(mInterstitialAdID);
                if (ad != null) {
                    ad.setOnPaidEventListener(adValue -> {});
                    ad.show(mInstance);
                } else {
                    initInterstitialAd();
                }
             
            }
        });
    }
    
    public static void GoogleShowInterstitial(int index,int index1) {
        showInterstitialAd();
    }

    /**
     * Shows an interstitial only when index1 is 2; index and index2 are not read.
     */
    public static void GoogleShowInterstitial2(int index, int index1, int index2) {
        if (index1 == 2)
        {
            showInterstitialAd();
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        // 活动对用户可见时在这发起
    }
    
    @Override
    protected void onResume() {
        // The banner is resumed and paused with the activity so its refresh stops while the app is
        // in the background.
        if (mBannerAdView != null)
        {
            mBannerAdView.resume();
        }
        super.onResume();
        // 活动获得焦点时在这发起（活动回到前台时发起）
    }

    @Override
    protected void onPause() {
        if (mBannerAdView != null)
        {
            mBannerAdView.pause();
        }
        super.onPause();
        // 活动丢掉焦点时在这发起（活动退到后台时发起）
    }
    @Override
    protected void onStop() {
        super.onStop();
        // 活动对用户不可见发起
    }
    
    public void DestoryBanner() {
        if (mBannerAdView != null) {
            // The view is detached from its parent and destroyed before the static reference is
            // cleared, and the status is reset so that the next banner view is added again.
            if (mBannerAdView.getParent() != null) {
                ((ViewGroup) mBannerAdView.getParent()).removeView(mBannerAdView);
            }
            mBannerAdView.destroy();
            mBannerAdView = null;
            sBannerAdStatus = 0;
        }
    }

        
    @Override
    protected void onDestroy() {
        //必须释放资源
        DestoryBanner();
        // DestoryBanner runs before super.onDestroy, so the banner is removed from its parent and
        // destroyed while the activity is still alive.
        super.onDestroy();
        // 活动被销毁时在这发起
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static boolean checkPlayServices() {
        return true;
    }

    public void InitGooglePlus() {
    }

    public void getKeyHashes() {
    }

    /**
     * Builds the subject and text by plain string replacement of the %s and %u markers, e.g.
     * appName "Fruit" gives "Fruit - Play Free!". When no app can take ACTION_SEND the exception
     * is caught and nothing happens.
     */
    public static void share(Context context, String appName) {
        String googlePlayLink = FruitBurst_NewSdk.GOOGLE_MARKET_PREFIX + context.getPackageName();
        String subject = "%s - Play Free!".replace("%s", appName);
        String message = "Tap %u to start.".replace("%u", googlePlayLink);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
    }

    /**
     * With marketPackage null, any app handling market URIs may open the link; with a package set
     * the intent goes only to that app, and if it is missing the ActivityNotFoundException is
     * caught so nothing opens.
     */
    public static void viewInMarket(Context context, String packageName, String marketPackage) {
        String googlePlayLink = FruitBurst_NewSdk.GOOGLE_MARKET_PREFIX + packageName;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(googlePlayLink));
        if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
    }
    /**
     * Opens this app's own store page with no package restriction.
     */
    public static void GoogleLike() {
        viewInMarket(mContext, mInstance.getPackageName(), null);
    }
    /**
     * Flushes queued analytics first; the process ends with System.exit(0) only when the agent
     * calls onExit.
     */
    public static void GoogleExitGame() {
        YFDataAgent.flushData();
        YFDataAgent.exitAcquApp(new AcquExitCallBack() {
            @Override
            public void onExit() {
                System.exit(0);
            }
        });

    }

    public static void GoogleShare() {
        // The share subject uses the app_name string resource as the app's name.
        share(mContext, mInstance.getString(R.string.app_name));
    }

    /**
     * Posts the toast to the UI thread, so the game can call this from its own thread.
     */
    public static void PostMsg(final String pMessage) {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, pMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Instance field, not static; it is set in onCreate and reached from static code only through
     * athis.
     */
    public Ump ump;
}
