/*
 * Exercises how push messages are parsed and stored, and how notifications are built and sent to
 * per-gateway channels. The repository is built from six objects taken from Koin's global context.
 * The gateway DAO and preferences that the first test writes to come from that same context, so a
 * gateway and the selected gateway id are stored before parsing. The builder tests call
 * NotificationUtil.getDefaultBuilder with a message type and a time, then read the timeout and
 * channel id of the built Notification. The channel test reads the channels back from the system
 * NotificationManager.
 */
package cz.o2.smartbox.push

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.core.enums.PushMessageType
import cz.o2.smartbox.push.domain.NotificationRepository
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationRulesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val koin = GlobalContext.get()
    /**
     * Each argument is resolved by type from the global Koin graph, following the constructor's
     * parameter types.
     */
    private val repository = NotificationRepository(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())

    @Test
    fun messageIsParsedAndStoredUnderTheCurrentGatewayWhenItNamesNone() = runBlocking {
        // Inserted first, so that the selected id set below names a stored gateway.
        koin.get<GatewayModelDao>().insert(GatewayRepository.emptyGateway("gw-current"))
        koin.get<Preferences>().setString("prefs_selected_gateway", "gw-current")

        // gateway_id is blank, so the model takes the selected gateway; campaign_id and ttl arrive
        // as strings and come out as Int and Long; !! fails if parsing yields null.
        val model = repository.parseAndSavePushMessage(
            PushMessageType.CAMPAIGN,
            mapOf("id" to "m1", "gateway_id" to " ", "campaign_id" to "7", "ttl" to "123", "text" to "Offer")
        )!!

        assertEquals("gw-current", model.gatewayId)
        assertEquals(7, model.campaignId)
        assertEquals(123L, model.ttl)
        assertNotNull(repository.getNotification("m1"))
        // a message without an id is neither stored nor returned
        assertNull(repository.parseAndSavePushMessage(PushMessageType.ALERT, mapOf("text" to "no id")))
    }

    @Test
    fun onlyAFutureTtlSetsATimeout() {
        val now = System.currentTimeMillis()
        // The time is an absolute epoch millisecond value. One minute ahead gives a timeout
        // between 1 and 60000 ms, because time passes before the build. One minute behind sets
        // none, which reads back as 0.
        val future = NotificationUtil.getDefaultBuilder(context, "gw", null, "t", PushMessageType.ALERT, now + 60_000).build()
        val past = NotificationUtil.getDefaultBuilder(context, "gw", null, "t", PushMessageType.ALERT, now - 60_000).build()

        assert(future.timeoutAfter in 1..60_000)
        assertEquals(0L, past.timeoutAfter)
    }

    @Test
    fun eachGatewayHasItsOwnChannelsAndAlarmsGoToItsAlertChannel() = runBlocking {
        // createChannel suspends, which is why this test runs inside runBlocking.
        repository.createChannel(context, "gw1")
        val manager = context.getSystemService(NotificationManager::class.java)!!

        // Channel ids join the kind prefix and the gateway id with an underscore, while the group
        // id is the gateway id itself.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("alerts_gw1").importance)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("info_gw1").importance)
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("silent_gw1").importance)
        assertEquals("gw1", manager.getNotificationChannel("alerts_gw1").group)
        // With a time of 0 no timeout comes into play, and only the message type decides the
        // channel.
        assertEquals("alerts_gw1", NotificationUtil.getDefaultBuilder(context, "gw1", null, "t", PushMessageType.SECURITY_BREACH, 0L).build().channelId)
        assertEquals("info_gw1", NotificationUtil.getDefaultBuilder(context, "gw1", null, "t", PushMessageType.CAMPAIGN, 0L).build().channelId)
        assertEquals("silent_gw1", NotificationUtil.getDefaultBuilder(context, "gw1", null, "t", PushMessageType.DOWNLOAD_PROGRESS, 0L).build().channelId)
    }
}
