/*
 * Process-wide exit ad singleton whose show delegates to an exit adapter and logs any failure
 * rather than throwing it. ExitAdListener relays the adapter's events to the ExitListener set
 * here.
 */
package com.prisavan.sdk.adboost;

import com.common.utils.DLog;
import com.prisavan.sdk.adboost.adapter.ExitAdapter;
import com.prisavan.sdk.adboost.listener.ExitListener;

/**
 * Exit ad shown when the user leaves the host app.
 */
public class ExitAd implements Ad {
    ExitListener listener;
    private final ExitAdapter exitAdapter;
    public boolean hasShowExit;

    public static ExitAd getInstance(){
        return SingletonHolder.instance;
    }
    /**
     * Runs once, when the holder class first initializes.
     */
    private ExitAd() {
        exitAdapter = new ExitAdapter();
        loadAd();
    }

    public void setAdListener(ExitListener listener){
        this.listener=listener;
    }

    @Override
    public void loadAd() {

    }

    /**
     * 展示广告
     */
    public void show(){
       try
       {
           if (exitAdapter != null) {
               exitAdapter.show();
           }
       }catch (Exception e){
           // Any failure in the adapter's show ends here, so callers never see an exception.
           DLog.e("Interstitial show e",e);
       }
    }

    @Override
    public void destroy() {
        //退出广告暂不做
    }

    @Override
    public String getPlacementId() {
        return AdType.INTERSTITIAL;
    }

    /**
     * The holder class is initialized on the first getInstance call, so creation is lazy and the
     * JVM runs it only once.
     */
    private static class SingletonHolder {
        private static final ExitAd instance = new ExitAd();
    }

}
