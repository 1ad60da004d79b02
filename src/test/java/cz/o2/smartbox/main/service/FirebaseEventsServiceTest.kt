/*
 * Robolectric tests of FirebaseEventsService, run against StandIns' account, gateway, cloud and
 * database logs. registeredWithGateway stores a registered app id, inserts an empty gateway row
 * and selects it, which is the state the service expects after pairing. whileServiceRuns starts
 * the service through the handler, picks its start intent out of the started services, creates it
 * with Robolectric, runs a check and always destroys the service afterwards. Checks wait with
 * until because the service works asynchronously.
 */
package cz.o2.smartbox.main.service

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import cz.o2.smartbox.core.abstractions.EventsServiceHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.aside
import cz.o2.smartbox.state.domain.GatewayStateRepository
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum
import cz.o2.smartbox.until
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubs.StandIns
import stubs.fail
import stubs.raiseMarker

@RunWith(RobolectricTestRunner::class)
class FirebaseEventsServiceTest {
    @get:Rule val stand = StandIns()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin = GlobalContext.get()

    @Test
    fun theStartedServiceSignsInAndReloadsEventsWhenTheMarkerChangesThoughPairedAppsIsMissing() {
        val gw = registeredWithGateway()
        // The marker is raised before the service starts.
        stand.raiseMarker(stand.gateway, "events_marker")
        // a gateway's node may lack paired_apps: its listener then hears null
        stand.gateway.firebase.remove("paired_apps")
        // Event loads for this gateway, as recorded by the cloud.
        fun eventLoads() = stand.cloud.calls.filter { it.path.endsWith("/$gw/event") }

        whileServiceRuns {
            until { eventLoads().isNotEmpty() }
            // Signing in left a messaging token on the account.
            assertTrue(stand.account.firebaseTokens.isNotEmpty())
            // arming through the app: the cloud raises the events marker, and the service reloads
            aside { koin.get<GatewayStateRepository>().changeState(changeSecurityStateEnum = ChangeSecurityStateEnum.ARM) }
            // More than one load means the service reloaded after the marker changed.
            until { eventLoads().size > 1 }
        }
    }

    @Test
    fun theStartedServiceSendsTheAppVersionAndLocale() {
        val registered = stand.registerApp()
        koin.get<Preferences>().setString("prefs_app_id", registered.appId)
        // Waits until the registered app has a version and the user's locale matches the JVM
        // default.
        whileServiceRuns { until { registered.version != null && stand.account.user.locale == Locale.getDefault().toString() } }
    }

    @Test
    fun aFailedSignInIsTriedAgainWhenANetworkComesUp() {
        val gw = registeredWithGateway()
        // Signed out, so the service has to sign in itself.
        FirebaseAuth.getInstance().signOut()
        var refused = 0
        // Only the first custom-token sign-in is refused with 503. refused counts attempts, and
        // returning null lets later calls through.
        stand.firebaseDb.guard = { c -> if (c.path.endsWith("signInWithCustomToken") && refused++ == 0) fail(503, "unavailable") else null }

        whileServiceRuns {
            until { refused > 0 }
            // Every registered network callback is told that a network is available, which is the
            // service's cue to try again.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            // A read of this gateway's events_marker shows that the retried sign-in worked.
            until { stand.firebaseDb.calls.any { it.path.endsWith("/$gw/events_marker.json") } }
        }
        // FirebaseAuth is process-wide, so the session is ended for the tests that follow.
        FirebaseAuth.getInstance().signOut()
    }

    /** Registers the app and selects the stand-in's gateway, as after pairing; returns its id. */
    private fun registeredWithGateway(): String {
        val gw = stand.gateway.globalId
        koin.get<Preferences>().setString("prefs_app_id", stand.registerApp().appId)
        runBlocking { koin.get<GatewayModelDao>().insert(GatewayRepository.emptyGateway(gw)) }
        koin.get<Preferences>().setString("prefs_selected_gateway", gw)
        return gw
    }

    /** Starts the service as the main screen does and runs [check] while it runs. */
    private fun whileServiceRuns(check: () -> Unit) {
        koin.get<EventsServiceHandler>().startEventsService()
        // (Firebase starts services of its own as well)
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == FirebaseEventsService::class.java.name }
        val service = Robolectric.buildService(FirebaseEventsService::class.java, start).create()
        try {
            check()
        } finally {
            service.destroy()
        }
    }
}
