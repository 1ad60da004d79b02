package cz.o2.smartbox.push

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.deeplink.ui.DeeplinkActivity
import cz.o2.smartbox.nextStarted
import cz.o2.smartbox.push.domain.NotificationRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.security.PlainSecurityProvider
import cz.o2.smartbox.security.TotpProvider
import cz.o2.smartbox.service.PushMessagingService
import cz.o2.smartbox.until
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowBroadcastReceiver
import stubs.App
import stubs.Gateway
import stubs.StandIns
import stubs.features.push

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    @get:Rule val stand = StandIns()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin = GlobalContext.get()
    private val gw get() = stand.gateway.globalId

    @Before
    fun registeredWithACurrentGateway() = runBlocking {
        stand.gateway.setPaid(Gateway.SMART_HOME)
        koin.get<Preferences>().setString("prefs_app_id", stand.registerApp().appId)
        koin.get<GatewayModelDao>().insert(GatewayRepository.emptyGateway(gw))
        koin.get<Preferences>().setString("prefs_selected_gateway", gw)
        koin.get<ServiceRepository>().loadFromApi()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Hands [data] to the FCM service as Firebase does. */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun alarmPushOffersOkAndUnlockAndOkClearsTheAlarm() {
        // A non-zero breach time marks the gateway as in alarm; "All OK" must reset it to 0.
        stand.gateway.state.securityBreachSince = 1000L
        push("type" to "security_breach_warning", "id" to "m1", "gateway_id" to gw, "text" to "Breach", "rsvp" to "true")

        val alarm = shown().single()
        assertEquals(listOf("Unlock", "All OK"), alarm.actions.map { it.title.toString() })
        // With `rsvp` set, the message id is confirmed back to the push service as soon as it is
        // shown.
        assertEquals(listOf("m1"), stand.push.confirmedMessages)

        // Action 1 is "All OK"; it leads to exactly one state PATCH and removes the alarm
        // notification.
        alarm.actions[1].actionIntent.send()
        // the request is recorded as it arrives: wait for the state it sets
        until { stand.gateway.state.securityBreachSince == 0L }
        assertEquals(1, stand.cloud.sent("PATCH", "/v1/gateway/{id}/state").size)
        until { shown().isEmpty() }
    }

    @Test
    fun pairingPushAcceptConfirmsItsTokenAndRejectOnlyDropsIt() {
        stand.push.pairingRequests["tok-1"] = gw to App("app-9", "user-2")
        stand.push.pairingRequests["tok-2"] = gw to App("app-10", "user-3")
        push("type" to "pair", "id" to "p1", "gateway_id" to gw, "token" to "tok-1", "text" to "Pair A")
        push("type" to "pair", "id" to "p2", "gateway_id" to gw, "token" to "tok-2", "text" to "Pair B")
        // Sorting by text puts "Pair A" (tok-1) first and "Pair B" (tok-2) second, whatever order
        // the manager lists them in.
        val (first, second) = shown().sortedBy { it.text() }
        assertEquals(listOf("Accept", "Reject"), first.actions.map { it.title.toString() })

        first.actions[0].actionIntent.send()
        until { "app-9" in stand.gateway.pairedApps }
        second.actions[1].actionIntent.send()
        // the rejected request leaves the notifications and the app's store
        until { shown().isEmpty() && runBlocking { koin.get<NotificationRepository>().getNotification("p2") } == null }
        assertEquals(1, stand.cloud.sent("PUT", "/v1/app/pairingconfirm/{token}").size)
        assertTrue("tok-2" in stand.push.pairingRequests)
    }

    @Test
    fun tappedActionKeepsItsBroadcastOpenUntilThePairingIsConfirmed() {
        stand.push.pairingRequests["tok-1"] = gw to App("app-9", "user-2")
        push("type" to "pair", "id" to "p1", "gateway_id" to gw, "token" to "tok-1", "text" to "Pair A")

        shown().single().actions[0].actionIntent.send()
        // Idling the main looper lets the action's broadcast be delivered to the registered
        // `PushActionReceiver`.
        shadowOf(Looper.getMainLooper()).idle()
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<PushActionReceiver>().single()
        val shadow = Shadow.extract<ShadowBroadcastReceiver>(receiver)
        // the system may end a process whose receiver has returned: the work holds the broadcast
        assertTrue(shadow.wentAsync())
        // The pending result's future finishes only when the receiver calls `finish`; the test
        // waits for it to complete after the pairing is confirmed.
        val broadcast = Shadow.extract<ShadowBroadcastPendingResult>(shadow.originalPendingResult).future
        until { "app-9" in stand.gateway.pairedApps }
        until { broadcast.isDone }
    }

    @Test
    fun campaignPushOpensTheCampaignLink() {
        push("type" to "campaign", "id" to "c1", "gateway_id" to gw, "campaign_id" to "42", "url" to "https://app.example/campaign/42", "text" to "Offer")

        // Tapping the notification starts `PushActionActivity`; creating it with that intent makes
        // it start the next activity, a VIEW intent for the campaign URL.
        shown().single().contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(PushActionActivity::class.java.name, tap.component!!.className)
        Robolectric.buildActivity(PushActionActivity::class.java, tap).create()
        val link = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW to "https://app.example/campaign/42", link.action to link.dataString)
        // the app's own links go to the deep-link screen, which opens the campaign's landing
        assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    @Test
    fun totpPushShowsTheCurrentCodeAndReplacesTheLastOne() {
        // the key is kept encrypted with the Android key store, which Robolectric lacks: a plain one stands in
        koin.loadModules(listOf(module { single { TotpProvider(PlainSecurityProvider(), get()) } }), allowOverride = true)
        koin.get<Preferences>().setString("prefs_totp_key", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ")
        // Two TOTP pushes arrive with the same settings; the assert below needs exactly one
        // notification, so the second replaces the first.
        push("type" to "totp", "id" to "t1", "gateway_id" to gw, "algorithm" to "SHA1", "interval" to "3600")
        push("type" to "totp", "id" to "t2", "gateway_id" to gw, "algorithm" to "SHA1", "interval" to "3600")

        // The expected code comes from the same provider with the same algorithm and interval.
        // With an hour-long interval both codes fall in the same time step unless the test
        // straddles an interval boundary.
        val code = koin.get<TotpProvider>().generateTOTP("SHA1", 3600)!!
        assertEquals("Verification code: $code", shown().single().text())
    }

    // The rules: an expired ttl shows nothing; a *_cleared message is hidden and cancels the
    // alarms of its gateway only, here and in storage.
    @Test
    fun expiredAndClearingMessagesShowNothingAndClearOnlyTheirGateway() {
        // A second gateway row, so its alarm has a known gateway that the clear for `gw` must
        // leave alone.
        runBlocking { koin.get<GatewayModelDao>().insert(GatewayRepository.emptyGateway("gw-other")) }
        push("type" to "security_breach_warning", "id" to "b1", "gateway_id" to gw, "text" to "Breach 1")
        push("type" to "security_breach_warning", "id" to "b2", "gateway_id" to gw, "text" to "Breach 2")
        push("type" to "security_breach_warning", "id" to "b3", "gateway_id" to "gw-other", "text" to "Other")
        // The ttl is a time one second in the past, so this alert is already expired when it
        // arrives.
        push("type" to "alert", "id" to "old", "gateway_id" to gw, "text" to "Old", "ttl" to "${System.currentTimeMillis() - 1000}")
        push("type" to "security_breach_cleared", "id" to "c", "gateway_id" to gw)

        // Of the five messages only the other gateway's breach stays shown: b1 and b2 were
        // cleared, "old" expired, and the clear itself is hidden.
        assertEquals(listOf("Other"), shown().map { it.text() })
        val repository = koin.get<NotificationRepository>()
        runBlocking {
            // Storage matches what is shown: only b3 is kept, and the expired and clearing
            // messages are not stored either.
            assertEquals(listOf(null, null, "b3", null, null), listOf("b1", "b2", "b3", "old", "c").map { repository.getNotification(it)?.id })
        }
    }
}
