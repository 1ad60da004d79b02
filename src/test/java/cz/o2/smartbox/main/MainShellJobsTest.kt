/*
 * Exercises the shell of the main screen under Robolectric. loadingCovers is internal so
 * MainActivityTest can use it too; it finds unmerged traversal groups with no clickable descendant
 * and reports whether any holds the node's centre. main signs in, sets the accepted EULA versions
 * and opens MainActivity with Compose frames stepped by hand. open records each built activity so
 * close can destroy them all. started collects started activity names across calls, so a test can
 * open the intent it returns as a new screen.
 */
package cz.o2.smartbox.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.common.usecase.EulaUseCase
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.events.EventsActivity
import cz.o2.smartbox.main.eula.ui.NewEulaActivity
import cz.o2.smartbox.onboard.OnBoardActivity
import cz.o2.smartbox.repo.OnlineRepository
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StandIns
import stubs.features.logEvent
import stubs.features.network
import stubs.features.pair

/** Whether a tab's loading screen (a surface with no clickables), which lies over the toolbar and takes taps until the tab has loaded, covers [node]. */
internal fun ComposeTestRule.loadingCovers(node: SemanticsNode) =
    onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.IsTraversalGroup, true) and !hasAnyDescendant(hasClickAction()), true)
        .fetchSemanticsNodes().any { node.boundsInRoot.center in it.boundsInRoot }

/** The main screen's shell around the tabs: the bell, the offline banner, the suspended notice, onboarding and a new EULA. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Holds every activity built by open, so close can tear each one down.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Keeps class names across calls, because each entry from nextStartedActivity can be taken
     * only once.
     */
    private val started = mutableListOf<String?>()

    /** A signed-in user's main screen, the gateway onboarded and the EULAs [accepted] unless a test sets otherwise. */
    private fun main(accepted: Set<String> = setOf(EulaUseCase.CURRENT_VERSION), extraGateway: String? = null) {
        // Set before signIn. The onboarding test instead switches to a gateway whose onboarding is
        // never set.
        stand.gateway.pair.onboarding = "Nominal"
        stand.signIn()
        // Written before the screen opens. The default set holds only CURRENT_VERSION, and the
        // EULA test passes an older one.
        GlobalContext.get().get<Preferences>().setStringSet("prefs_eula_accepted", accepted)
        compose.mainClock.autoAdvance = false
        // When extraGateway is null, a null string extra is put.
        open(MainActivity.newIntent(app).putExtra("EXTRA_GATEWAY_ID", extraGateway))
    }

    private fun open(intent: Intent) {
        // Requires an explicit component because of the !!. Intent(app, type) from started always
        // has one.
        @Suppress("UNCHECKED_CAST")
        opened += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    // the main screen's loading animation never ends: close the screens, so the rule's last wait for idle ends
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    private fun until(text: String) =
        until("\"$text\"", frame = compose.mainClock::advanceTimeByFrame) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    /** Waits until [type] is started; gives its intent. */
    private fun started(type: Class<*>) = until(type.simpleName, { started }, frame = compose.mainClock::advanceTimeByFrame) {
        // Moves the names of all newly started activities into started, until nextStartedActivity
        // gives null.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.className }
        // Passes once the name has been seen, including in an earlier call. It returns a new
        // explicit intent for type, so extras the app set are not carried over.
        type.name in started
    }.let { Intent(app, type) }

    @Test
    fun theBellOpensTheEvents() {
        stand.gateway.name = "Villa"
        // Logged before the screen opens; its text is expected later in the events list.
        stand.gateway.logEvent("GATEWAY_CONNECT", "Box online")
        main()
        until("Villa")
        // the toolbar's clickables share its centre line, the topmost one: selector, bell, plus
        val clickables = compose.onAllNodes(hasClickAction())
        val nodes = clickables.fetchSemanticsNodes()
        val line = nodes.minOf { it.boundsInRoot.center.y }
        // Keeps the clickables within one pixel of that line, together with their index among all
        // clickables, sorted left to right.
        val toolbar = nodes.withIndex().filter { it.value.boundsInRoot.center.y < line + 1 }.sortedBy { it.value.boundsInRoot.left }
        // Second from the right, which in the selector, bell, plus order is the bell.
        val bell = toolbar[toolbar.size - 2]
        until("the loading screen gone", frame = compose.mainClock::advanceTimeByFrame) { !compose.loadingCovers(bell.value) }
        // Clicks through the kept index, because a fetched node cannot be clicked itself.
        clickables[bell.index].performClick()
        // Robolectric records the start without running EventsActivity, so the test opens it from
        // the caught start.
        open(started(EventsActivity::class.java))
        until("Box online")
    }

    @Test
    fun offlineTheMainScreenSaysSo() {
        main()
        until("Internet")
        // Online at first, so the banner must be absent once the screen has loaded.
        assertTrue(compose.onAllNodesWithText("The app is offline").fetchSemanticsNodes().isEmpty())
        // the online check's host no longer answers
        System.setProperty("smartbox.onlineCheck", "127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        // Runs the check directly, so the banner can follow without waiting for the app to check
        // on its own.
        GlobalContext.get().get<OnlineRepository>().checkAppOnline()
        until("The app is offline")
    }

    @Test
    fun aSuspendedGatewayShowsTheNoticeWhoseWebUiButtonGivesTheGatewaysPassword() {
        stand.gateway.suspended = true
        main()
        until("Gateway suspended")
        click("Open web UI")
        // Waits until pressing the button has made the network feature record an OTP.
        until { stand.network().otps.isNotEmpty() }
        // The latest OTP must then appear on screen as the password.
        until(stand.network().otps.last())
    }

    @Test
    fun switchingToAGatewayNotYetOnboardedOffersItsOnboarding() {
        val cottage = stand.ownGateway("A4:91:B1:00:00:02").apply { name = "Cottage"; onLan = false }
        stand.gateways += cottage
        // Opens main on Cottage, whose onboarding is unset, through EXTRA_GATEWAY_ID.
        main(extraGateway = cottage.globalId)
        until("This gateway has not been set up yet. Do you want to set it up now?")
        click("Set up")
        // Only the start of OnBoardActivity is checked; it is not opened.
        started(OnBoardActivity::class.java)
    }

    @Test
    fun aNewerEulaIsAskedForAndAcceptingItReturnsToTheMainScreen() {
        // With only v1 accepted, opening main starts NewEulaActivity.
        main(accepted = setOf("v1"))
        open(started(NewEulaActivity::class.java))
        until("New terms of use")
        click("Accept")
        started(MainActivity::class.java)
        // Accepting restarts MainActivity and adds the current version to the accepted set.
        assertTrue(EulaUseCase.CURRENT_VERSION in GlobalContext.get().get<Preferences>().getStringSet("prefs_eula_accepted"))
    }
}
