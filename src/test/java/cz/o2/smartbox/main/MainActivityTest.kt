/*
 * Drives the main screen under Robolectric for a signed-in user who owns a second gateway named
 * Cottage. The stand rule is applied before an empty Compose rule that attaches to whichever
 * activity is built. Tests build activities themselves, turn off the Compose clock's auto-advance
 * and step frames through the local until. They then destroy MainActivity by hand.
 */
package cz.o2.smartbox.main

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.nextStarted
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** A signed-in user with a gateway: the launcher opens the main shell, whose tabs all open. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signedIn() {
        // This second gateway is later picked from the toolbar by the name Cottage and checked by
        // its id.
        stand.gateways += stand.ownGateway("A4:91:B1:00:00:02").apply { name = "Cottage"; onLan = false }
        stand.signIn()
    }

    @Test
    fun launcherOpensMainForASignedInUserWithAGateway() {
        @Suppress("UNCHECKED_CAST")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Builds whichever activity the launcher intent names and runs it through resume. That
        // activity is expected to start MainActivity rather than be it.
        Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
            .create().start().postCreate(null).resume()
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** Runs the main looper and Compose's frames (the loading animation never ends) until [text] shows and [done] holds. */
    private fun until(text: String, done: () -> Boolean = { true }) =
        until("\"$text\"", frame = compose.mainClock::advanceTimeByFrame) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() && done() }

    @Test
    fun everyTabOpensFromTheMainScreen() {
        // Frames advance only when until steps them. Otherwise the endless loading animation would
        // keep the clock busy.
        compose.mainClock.autoAdvance = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Each pair holds a tab label and a text expected once that tab is open. Tabs are visited
        // in this order, one after another.
        for ((tab, shown) in listOf("Smart home" to "Devices", "Menu" to "Log out", "Internet" to "Connected devices")) {
            compose.onNode(hasText(tab) and hasClickAction()).performClick()
            until(shown)
        }
        // the screen's loading animation never ends: close it, so the rule's last wait for idle ends
        main.pause().stop().destroy()
    }

    @Test
    fun theToolbarSwitchesToTheOtherGateway() {
        compose.mainClock.autoAdvance = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the Internet tab's loading screen takes taps until its first load ends
        until("Home") { compose.onAllNodes(hasText("Home") and hasClickAction()).fetchSemanticsNodes().any { !compose.loadingCovers(it) } }
        // Tapping Home opens the gateway choice, where Cottage must then show.
        compose.onNode(hasText("Home") and hasClickAction()).performClick()
        until("Cottage")
        compose.onNode(hasText("Cottage") and hasClickAction()).performClick()
        // Showing the text is not enough. The repository's current gateway id must have become
        // Cottage's.
        until("Cottage") { GlobalContext.get().get<GatewayRepository>().getCurrentGatewayId() == "A4:91:B1:00:00:02" }
        main.pause().stop().destroy()
    }
}
