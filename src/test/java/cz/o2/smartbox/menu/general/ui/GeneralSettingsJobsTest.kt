/*
 * Renders GeneralSettingsScreen inside KoinContext after sign-in and drives it by its visible
 * texts. setContent captures the clipboard manager and the view model the screen resolves, so
 * tests can read copied text and wait on viewState. waitFor steps Compose frames and the main
 * looper through until. Each check ends on the gateway or cloud recorded by stand: the name, the
 * icon PATCH, and the reboot and factory-reset counts.
 */
package cz.o2.smartbox.menu.general.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.getViewModel
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.display

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsJobsTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Before
    fun signedIn() {
        val koin = GlobalContext.get()
        stand.signIn()
        compose.setContent {
            // CompositionLocal values can only be read during composition. The lateinit fields are
            // therefore set once content composes.
            clipboard = LocalClipboardManager.current
            KoinContext { settings = getViewModel(); GeneralSettingsScreen(rememberNavController()) }
        }
        // Tests start only after the first load has left LOADING.
        waitFor { settings.viewState.value.screenState != ScreenState.LOADING }
    }

    private lateinit var clipboard: ClipboardManager
    private lateinit var settings: GeneralSettingsViewModel

    /** Runs the main looper (the view model resumes on it) and Compose's frames until [what] holds. */
    private fun waitFor(what: () -> Boolean) = until(frame = compose.mainClock::advanceTimeByFrame, done = what)

    @Test
    fun theMacIsCopiedAndARestartRunsOnlyOnceConfirmed() {
        compose.onNodeWithText(stand.gateway.serialNumber).assertExists()
        compose.onNodeWithText(stand.gateway.macAddress).performScrollTo().performClick()
        // Clicking the MAC text copies it, so the clipboard must hold the same string.
        assertEquals(stand.gateway.macAddress, clipboard.getText()?.text)

        compose.onNodeWithText("Restart").performScrollTo().performClick()
        // No dismisses without a restart, so after the second, confirmed tap the count must be
        // exactly 1.
        compose.onNodeWithText("No").performClick()
        compose.onNodeWithText("Restart").performScrollTo().performClick()
        compose.onNodeWithText("Yes").performClick()
        waitFor { stand.gateway.display.reboots == 1 }
    }

    @Test
    fun nameAndIconAreSavedAndAFactoryResetMovesToTheOtherGateway() {
        compose.onNodeWithText("Home").performClick()
        // Tapping Home leaves exactly one settable text field, and its text is replaced with
        // Cottage.
        compose.onNode(hasSetTextAction()).performTextReplacement("Cottage")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // Saving must both rename the gateway and send the icon PATCH.
        waitFor { stand.gateway.name == "Cottage" && stand.cloud.sent("PATCH", "/v1/gateway/{id}/icon").isNotEmpty() }

        // A second gateway paired with the current app is loaded before the reset, so there is
        // another gateway to move to.
        stand.gateways += stand.ownGateway("A4:91:B1:00:00:02").apply { pairedApps += stand.account.currentApp!!.appId }
        runBlocking { GlobalContext.get().get<GatewayRepository>().loadPairedGateways() }
        compose.onNodeWithText("Factory reset").performScrollTo().performClick()
        compose.onNodeWithText("Yes").performClick()
        // After the reset, the current gateway becomes the other one.
        waitFor { GlobalContext.get().get<GatewayRepository>().getCurrentGatewayId() == "A4:91:B1:00:00:02" }
        assertEquals(1, stand.gateway.display.factoryResets)
    }
}
