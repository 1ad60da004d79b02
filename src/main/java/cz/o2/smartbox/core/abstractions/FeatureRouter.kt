/*
 * Declares navigation between features. The open methods start their target, from the given
 * Context where one is passed. The methods that return an Intent, such as getDeeplinkIntent,
 * phoneNumberChangeIntent, getPushActionIntent and getMainIntent, leave starting it to the caller.
 */
package cz.o2.smartbox.core.abstractions

import android.content.Context
import android.content.Intent

import cz.o2.smartbox.core.entity.Deeplink

interface FeatureRouter {
    fun openDeeplink(context: Context, deeplink: Deeplink)
    fun getDeeplinkIntent(deeplink: Deeplink): Intent
    fun openLogin()
    fun openMain()
    fun openAr(context: Context)
    fun openOnBoard()
    fun openPair()
    fun openPairFromMain(context: Context)
    fun openPermissions()
    fun openNewEula()
    fun phoneNumberChangeIntent(context: Context): Intent
    fun openO2Billing()
    fun openInstabug()
    fun openEvents(context: Context)
    fun openDevicePair(context: Context, pairBooster: Boolean)
    fun getPushActionIntent(): Intent
    fun callO2(context: Context)
    fun shareText(context: Context, text: String)
    /**
     * WebViewHelper and both webViewLauncher functions open their URLs through this method.
     */
    fun openWebView(context: Context, url: String)
    fun openCampaignLanding(context: Context, campaignId: String)
    fun openBoosterSignal(context: Context)
    fun openBoosterAr(context: Context)
    fun openCameraPlayer(context: Context, cameraKey: String, timestamp: Long = 0L)
    fun openWifiSettings(context: Context)
    fun openPlayStore(context: Context)
    fun getMainIntent(): Intent
}
