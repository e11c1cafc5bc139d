/*
 * Application subclass that runs the parent setup, then initializes the Firebase agent, then the
 * data agent.
 */
package com.prisavan.sdk;

import com.prisavan.sdk.data.DataAgent;
import com.prisavan.sdk.data.firebase.FirebaseSdkAgent;

public class BaseApplication extends com.prisavan.sdk.plugin.BaseApplication {
    public void onCreate() {
        super.onCreate();
        FirebaseSdkAgent.init();
        DataAgent.initInApplication();
    }
}
