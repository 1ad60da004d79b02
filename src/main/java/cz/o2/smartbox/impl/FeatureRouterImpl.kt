/*
 * Starts the app's screens and outside apps, either from a Context the caller passes or from the
 * stored application context. Intents started from appContext add FLAG_ACTIVITY_NEW_TASK because
 * an application context has no task of its own. The entry screens (login, main, onboarding,
 * pairing, permissions, EULA) also add CLEAR_TASK, so Back cannot reach the earlier stack. The
 * billing and web view launches catch their failures and log them through CrashLogger, while the
 * other launches let exceptions reach the caller.
 */
package cz.o2.smartbox.impl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.provider.Settings

import cz.o2.smartbox.ar.booster.ui.BoosterSignalArActivity
import cz.o2.smartbox.ar.main.ui.MainSignalActivity
import cz.o2.smartbox.camera.player.CameraPlayerActivity
import cz.o2.smartbox.campaign.ui.CampaignLandingActivity
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.entity.Deeplink
import cz.o2.smartbox.events.EventsActivity
import cz.o2.smartbox.login.LoginActivity
import cz.o2.smartbox.main.MainActivity
import cz.o2.smartbox.main.eula.ui.NewEulaActivity
import cz.o2.smartbox.onboard.OnBoardActivity
import cz.o2.smartbox.pair.PairUserActivity
import cz.o2.smartbox.pair.device.PairDeviceActivity
import cz.o2.smartbox.pair.device.signal.ui.BoosterSignalActivity
import cz.o2.smartbox.permission.PermissionActivity
import cz.o2.smartbox.phone.change.ChangeNumberActivity
import cz.o2.smartbox.push.PushActionReceiver

import androidx.browser.customtabs.CustomTabsIntent

class FeatureRouterImpl(
    private val appContext: Context,
    private val crashLogger: CrashLogger,
) : FeatureRouter {

    /**
     * Starts with the caller's context and adds no flags, so the caller supplies a context that
     * can start activities directly.
     */
    override fun openDeeplink(context: Context, deeplink: Deeplink) {
        context.startActivity(getDeeplinkIntent(deeplink))
    }

    /**
     * The intent names MainActivity explicitly, so the VIEW link with the URL as its data opens
     * inside the app and is never offered to other apps.
     */
    override fun getDeeplinkIntent(deeplink: Deeplink): Intent {
        val uri = Uri.parse(deeplink.url)
        return Intent(
            Intent.ACTION_VIEW,
            uri,
            appContext,
            MainActivity::class.java
        )
    }

    override fun openLogin() {
        // CLEAR_TASK works only together with NEW_TASK; the pair replaces the whole existing task,
        // so LoginActivity becomes its only screen.
        appContext.startActivity(LoginActivity.newIntent(appContext).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openMain() {
        appContext.startActivity(MainActivity.newIntent(appContext).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openAr(context: Context) {
        context.startActivity(MainSignalActivity.newIntent(context))
    }

    override fun openOnBoard() {
        appContext.startActivity(OnBoardActivity.newIntent(appContext).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openPair() {
        // Passes false, whereas openPairFromMain passes true, starts from the caller's context and
        // keeps the current back stack.
        appContext.startActivity(PairUserActivity.newIntent(appContext, false).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openPairFromMain(context: Context) {
        context.startActivity(PairUserActivity.newIntent(context, true))
    }

    override fun openPermissions() {
        appContext.startActivity(PermissionActivity.newIntent(appContext).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openNewEula() {
        appContext.startActivity(NewEulaActivity.newIntent(appContext).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK))
    }

    override fun phoneNumberChangeIntent(context: Context) = ChangeNumberActivity.newIntent(context)

    /**
     * Expression-bodied try that returns Unit on both paths. Any exception, such as
     * ActivityNotFoundException when no app can view the URL, goes to addToLog, so it reaches
     * Timber and Instabug but is not recorded in Crashlytics.
     */
    override fun openO2Billing() = try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(O2_BILLING_URL)
        appContext.startActivity(intent.addFlags(FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        crashLogger.addToLog(e)
    }

    override fun openInstabug() {
        crashLogger.openInstabug()
    }

    override fun openEvents(context: Context) {
        context.startActivity(EventsActivity.newIntent(context))
    }

    override fun openDevicePair(context: Context, pairBooster: Boolean) {
        context.startActivity(PairDeviceActivity.newIntent(context, pairBooster))
    }

    /**
     * Returns the intent without sending it. The explicit class means it reaches only
     * PushActionReceiver, and the action string is what that receiver can match on.
     */
    override fun getPushActionIntent(): Intent {
        val intent = Intent("cz.o2.smartbox.PUSH_ACTION")
        intent.setClass(appContext, PushActionReceiver::class.java)
        return intent
    }

    override fun callO2(context: Context) {
        // ACTION_DIAL opens the dialer with the number already filled in, and the user still has
        // to place the call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "555010000", null)))
    }

    override fun shareText(context: Context, text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // A chooser with no title, so the user picks the target app each time instead of a
        // remembered default.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }

    override fun openWebView(context: Context, url: String) {
        // If the Custom Tab cannot be launched, the code logs the error and falls back to a plain
        // VIEW intent.
        try {
            val customTab = CustomTabsIntent.Builder().build()
            customTab.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            crashLogger.addToLog(e)
            // Fall back to any app that can view the URL
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // The fallback uses appContext, which is why it needs NEW_TASK. A second failure
                // is only logged, so openWebView never throws.
                appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                crashLogger.addToLog(e)
            }
        }
    }

    override fun openCampaignLanding(context: Context, campaignId: String) {
        context.startActivity(CampaignLandingActivity.newIntent(context, campaignId))
    }

    override fun openBoosterSignal(context: Context) {
        context.startActivity(BoosterSignalActivity.newIntent(context))
    }

    override fun openBoosterAr(context: Context) {
        context.startActivity(BoosterSignalArActivity.newIntent(context))
    }

    override fun openCameraPlayer(context: Context, cameraKey: String, timestamp: Long) {
        context.startActivity(CameraPlayerActivity.newIntent(context, cameraKey, timestamp))
    }

    override fun openWifiSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    override fun openPlayStore(context: Context) {
        // The market: scheme opens the Play Store app. When nothing handles it,
        // ActivityNotFoundException switches to the https store page. Other exception types are
        // not caught.
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cz.o2.smartbox"))
            )
        } catch (exception: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=cz.o2.smartbox")
                )
            )
        }
    }

    /**
     * Builds the same intent and flags as openMain but returns it unstarted, so the caller decides
     * when to launch it.
     */
    override fun getMainIntent(): Intent {
        return MainActivity.newIntent(appContext).addFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        const val O2_BILLING_URL =
            "https://app.billing.example/?link=https://m.billing.example/billing&ofl=https://web.billing.example/billingmanagement&apn=com.example.billing&afl=https://web.billing.example/billingmanagement&isi=000000000&ibi=com.example.billing&ifl=https://web.billing.example/billingmanagement"
    }
}
