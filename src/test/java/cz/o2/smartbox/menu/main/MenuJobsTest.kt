/*
 * These tests drive the menu screens through Compose on Robolectric, with StandIns stubs behind
 * them and Koin supplying view models and repositories. showMenu hosts the menu navigation graph
 * inside a KoinContext and steps Compose's clock until the first load shows. Each test then clicks
 * tiles or dialog buttons and checks one of three results: the navigation route, a stored
 * preference or the activity the app started. StandIns must be in place and signed in before any
 * content is set, and the rule order and the @Before method guarantee that.
 */
package cz.o2.smartbox.menu.main

import android.app.Application
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import cz.o2.smartbox.login.LoginActivity
import cz.o2.smartbox.menu.domain.addMenuHierarchy
import cz.o2.smartbox.menu.legal.viewmodel.LegalInfoViewModel
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** Shows the menu and waits for its first load: the gateway, a v2, brings the stickers banner in above the tiles. */
internal fun ComposeContentTestRule.showMenu(): NavHostController {
    // This is assigned inside the composition. It is returned only after the wait below, by which
    // time the first composition has run.
    lateinit var navController: NavHostController
    setContent {
        navController = rememberNavController()
        KoinContext { NavHost(navController, "menu") { addMenuHierarchy(navController) } }
    }
    // Compose's clock moves one frame per turn instead of waiting for idle. The loop stops once at
    // least one node with this text exists.
    until(frame = mainClock::advanceTimeByFrame) { onAllNodesWithText("Stickers").fetchSemanticsNodes().isNotEmpty() }
    return navController
}

/**
 * Each test starts signed in and reaches the menu through showMenu.
 */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {

    /**
     * Order 0 makes this the outer rule, so the stubs are set up before the compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * This is read when JUnit builds the test instance, which happens before any rule runs. A Koin
     * context must therefore already be started by then.
     */
    private val koin = GlobalContext.get()

    @Before
    fun signedIn() {
        // @Before runs inside the rules, so the stubs already exist at this point.
        stand.signIn()
    }

    /** Runs the main looper (the view models resume on it) and Compose's frames until [condition] holds. */
    private fun until(condition: () -> Boolean) = until(frame = compose.mainClock::advanceTimeByFrame, done = condition)

    @Test
    fun eachTileOpensItsScreen() {
        // The returned controller is used to read each route and to go back.
        val navController = compose.showMenu()
        // Each entry pairs a tile's visible text with the route its click must reach. Scrolling
        // comes first because tiles lower in the list may be off screen.
        mapOf(
            "Customize display" to "menu/display", "General settings" to "menu/general", "Services and billing" to "menu/services",
            "Users" to "menu/users", "Legal information" to "menu/legal",
        ).forEach { (tile, route) ->
            compose.onNodeWithText(tile).performScrollTo().performClick()
            // runOnIdle waits until Compose is idle, so navigation has settled before the route is
            // read.
            compose.runOnIdle { assertEquals(route, navController.currentDestination?.route) }
            // Going back returns to the menu. Without this, the next tile's text would not be
            // found on the previous tile's screen.
            compose.runOnIdle { navController.popBackStack() }
        }
    }

    @Test
    fun anUpdateIsOfferedAndLogoutRunsOnlyOnceConfirmed() {
        // The test expects these two bounds to bring up the update-offer text it waits for below.
        stand.setAppVersion(enforce = "0.0.0", notify = "99.0.0")
        compose.showMenu()
        // This uses the class's own until, which also runs the main looper.
        until { compose.onAllNodesWithText("A new version is available.").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Log out").performScrollTo().performClick()
        // Cancelling must leave the app id stored, which shows that logout did not run.
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(stand.account.currentApp!!.appId, koin.get<Preferences>().getString("prefs_app_id"))
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        // The confirmation dialog repeats the "Log out" text. The test takes the last matching
        // node as the dialog's button.
        compose.onAllNodesWithText("Log out").onLast().performClick()
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The app id is checked only after an activity start is seen, so logout has finished by
        // then.
        until { shadow.peekNextStartedActivity() != null }
        assertNull(koin.get<Preferences>().getString("prefs_app_id"))
        // peek leaves the start recorded, and this call consumes it.
        val started = shadow.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
    }

    @Test
    fun theLegalTextsFollowTheGatewaysCountry() {
        // the view model reads the current gateway once, when made
        fun textsBecome(eula: Int, marketing: Int) = koin.get<LegalInfoViewModel>().let { vm ->
            until { vm.viewState.value.let { it.eulaTextId to it.marketingTextId } == eula to marketing }
        }
        // With the stub gateway's starting country, the plain EULA texts are expected.
        textsBecome(cz.o2.smartbox.menu.R.string.eula_text, cz.o2.smartbox.menu.R.string.eula_text_marketing)

        // the user picks the gateway again once it is Slovak
        stand.gateway.country = "sk_SK"
        // The paired gateways are reloaded so the repository sees the new country. The first
        // gateway emitted is then made current again. The !! fails the test if no gateway is
        // emitted.
        koin.get<GatewayRepository>().run { runBlocking { loadPairedGateways(); setCurrentGateway(observeGateway().first()!!) } }
        // A view model obtained after the change must show the Slovak texts.
        textsBecome(cz.o2.smartbox.menu.R.string.eula_text_sk, cz.o2.smartbox.menu.R.string.eula_text_marketing_sk)
    }
}
