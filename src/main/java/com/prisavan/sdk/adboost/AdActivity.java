/*
 * Full-screen host for one ad screen. onCreate reads an integer view type from the launch intent
 * and builds the matching model view. From then on, resume, destroy, state saving and back presses
 * are forwarded to that view. The model view is created once and shared by every later lifecycle
 * call, so it must exist before any of them run.
 */
package com.prisavan.sdk.adboost;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prisavan.sdk.adboost.modelview.BaseModelView;
import com.prisavan.sdk.adboost.modelview.DetailModelView;
import com.prisavan.sdk.adboost.modelview.InterstitialModelView;
import com.prisavan.sdk.adboost.modelview.MoreModelView;
import com.prisavan.sdk.adboost.modelview.OfferModelView;
import com.prisavan.sdk.adboost.modelview.WebviewModelView;

/**
 * Activity hosting the ad model view chosen by the {@link #VIEW_TYPE} extra.
 */
public class AdActivity extends Activity {



    /**
     * Extra keys for launch intents; only VIEW_TYPE is read in this class.
     */
    public static final String VIEW_TYPE="view_type";
    public static final String AD_TASK_TYPE="ad_task_type";
    public static final String URL="url";
    public static final String ICON_SHOW="icon_show";
    public static final String PAGE="page";
    public static final String UNIQUE_ID="unique_id";

    /**
     * View type codes carried in the VIEW_TYPE extra, each picking one model view in onCreate.
     */
    public static final int INTERSTITAL =1;

    public static final int OFFER =2;

    public static final int OFFER_DETAIL=3;

    public static final int MORE=4;

    public static final int BROWSER=5;



    private BaseModelView modelView;
    private int viewType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Locks the activity to the orientation it started in, so turning the device later does
        // not rotate the ad screen.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //横屏处理
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //竖屏处理
        }

        if(getIntent()!=null){
            // A missing extra falls back to the interstitial screen.
            viewType= getIntent().getIntExtra(VIEW_TYPE,INTERSTITAL);
        }
        switch (viewType){
            case INTERSTITAL:
                modelView=new InterstitialModelView();
              break;
            case OFFER:
                modelView=new OfferModelView();
                break;
            case MORE:
                modelView=new MoreModelView();
                break;
            case OFFER_DETAIL:
                modelView=new DetailModelView();
                break;
            case BROWSER:
                modelView=new WebviewModelView();
                break;
        }
        modelView.onCreate(this,savedInstanceState);

    }


    @Override
    protected void onResume() {
        super.onResume();
        modelView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    protected void onDestroy() {
        // The model view is torn down before the framework destroys the activity, while the
        // activity is still usable.
        modelView.onDestroy();
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        modelView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The model view decides: true lets the default handling close the activity, false keeps
        // it open.
        if(modelView.onBackPressed())
            super.onBackPressed();
    }
}
