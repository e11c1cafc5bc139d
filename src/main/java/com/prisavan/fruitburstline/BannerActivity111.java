package com.prisavan.fruitburstline;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner ad controller that also receives its own ad callbacks. It keeps the AdView and host
 * activity in static fields until DestoryBanner, so only one banner exists at a time per process.
 */
public class BannerActivity111 extends AdListener {

    private static final String TAG = "BannerActivity";
    public static FruitBurst_NewSdk sListener;
    private static AdView adView;

    public static int iBannerHeight = 100;

    /**
     * Caches the host activity and starts loading the banner. iBannerHeight is set to 51dp in
     * pixels first, e.g. density 2.75 gives (int)(51 * 2.75) = 140.
     */
    public void setActivity(FruitBurst_NewSdk activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        iBannerHeight = (int) (51f * density);

        Log.i(TAG, "setActivity");
        sListener = activity;
        init();
    }

    /**
     * Detaches and destroys the banner, and drops it and the host activity. onPause and onResume
     * do nothing after this until setActivity runs again.
     */
    public void DestoryBanner(){
        if(adView != null){
            if (adView.getParent()!=null) {
                ((ViewGroup)adView.getParent()).removeView(adView);//Prevent the view from being added repeatedly to the parent
            }
            adView.destroy();
            adView = null;
        }
        sListener = null;
    }

    public void init(){
        Log.i(TAG, "init");
        loadAd();
    }

    /**
     * Each call builds a new AdView and adds it to the content view, so calling it again without
     * DestoryBanner leaves the old banner attached.
     */
    private void loadAd() {
        adView = new AdView(sListener);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(getAdSize());
        adView.setAdListener(this);
        Log.e(TAG , "banner_size:" + getAdSize().getHeight() + "      " + getAdSize().getHeightInPixels(sListener) + "     "+ iBannerHeight);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The layout height is fixed to the adaptive size's pixel height rather than WRAP_CONTENT,
        // so the slot is reserved before the ad arrives.
        params.height = getAdSize().getHeightInPixels(sListener);

        sListener.addContentView(adView, params);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Converts the screen width from pixels to dp, which the adaptive banner API expects. For
     * example 1080 px at density 2.625 gives 411 dp, with the fraction truncated.
     */
    public AdSize getAdSize() {
        //根据屏幕适当调整
        Resources resources = sListener.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        Log.d(TAG, "adWidthPixels：  " + adWidthPixels);

        float density = displayMetrics.density;
        Log.d(TAG, "density：  " + density);

        int adWidth = (int) (adWidthPixels / density);
        Log.d(TAG, "adWidth：  " + adWidth);
        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(sListener, adWidth);
    }

    @Override
    public void onAdClicked() {
        Log.i(TAG ,"Banner被点击！");
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i(TAG ,"加载Banner失败");
    }

    @Override
    public void onAdImpression() {
        Log.i(TAG ,"播放BannerOK, 次数加1");
    }

    @Override
    public void onAdLoaded() {// Code to be executed when an ad finishes loading.
        Log.i(TAG ,"加载Banner广告成功");
    }

    @Override
    public void onAdOpened() {
        Log.i(TAG ,"onAdOpened");
    }
}
