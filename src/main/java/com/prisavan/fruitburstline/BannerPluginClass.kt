/*
 * Exposes two static entry points to a banner plugin library: one only requests its remote config
 * fetch, the other also attaches a banner to the adViewContainer view of FruitBurst_NewSdk.athis.
 */
package com.prisavan.fruitburstline

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.ats.bannerplugin.lib.BannerPlugin

class BannerPluginClass {
    companion object{
         @JvmStatic
        fun initThecode() {
            BannerPlugin.Companion.fetchAndActivateRemoteConfig()
        }
          @JvmStatic
         fun init(context: Context) {
             BannerPlugin.Companion.fetchAndActivateRemoteConfig()
             // FruitBurst_NewSdk.athis must already hold an Activity whose layout includes
             // adViewContainer before this call.
             BannerPlugin(
                 FruitBurst_NewSdk.athis as Activity,
                 FruitBurst_NewSdk.athis
                     .findViewById<ViewGroup>(R.id.adViewContainer),
                 BannerPlugin.Config().apply {
                     defaultAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                     defaultBannerType = BannerPlugin.BannerType.Adaptive
                     // Given in seconds, so 15 means a 15-second default refresh.
                     defaultRefreshRateSec = 15
                     configKey = "bp_Banner1"
                 })
         }
    }
}
