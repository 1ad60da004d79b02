package cz.o2.smartbox.main.service

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.core.abstractions.EventsServiceHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import stubs.features.raiseMarker

@RunWith(RobolectricTestRunner::class)
class FirebaseEventsServiceTest {
    @get:Rule val stand = StandIns()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin = GlobalContext.get()

    /** Runs the main looper, its clock going with the real one, until [value] gives non-null (at most 10 s). */
    private fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theStartedServiceSignsInAndReloadsEventsWhenTheMarkerChanges() {
        val gw = stand.gateway.globalId
        stand.registerApp()
        runBlocking { koin.get<GatewayModelDao>().insert(GatewayRepository.emptyGateway(gw)) }
        koin.get<Preferences>().setString("prefs_selected_gateway", gw)
        stand.raiseMarker(stand.gateway, "events_marker")
        fun eventLoads() = stand.cloud.calls.filter { it.path.endsWith("/$gw/event") }

        koin.get<EventsServiceHandler>().startEventsService()
        // (Firebase starts services of its own as well)
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == FirebaseEventsService::class.java.name }
        val service = Robolectric.buildService(FirebaseEventsService::class.java, start).create()
        try {
            await { eventLoads().firstOrNull() }
            assertTrue(stand.account.firebaseTokens.isNotEmpty())
            stand.raiseMarker(stand.gateway, "events_marker")
            await { eventLoads().getOrNull(1) }
        } finally {
            service.destroy()
        }
    }
}
