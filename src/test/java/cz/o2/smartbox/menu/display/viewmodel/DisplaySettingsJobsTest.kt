/*
 * Loads DisplaySettingsViewModel from Koin for a signed-in user and checks it against
 * stand.gateway.display both ways. Values set on the gateway reach viewState, and each change call
 * ends up on the gateway. UnconfinedMain runs main-dispatcher work at once, and until polls for
 * the writes to the gateway.
 */
package cz.o2.smartbox.menu.display.viewmodel

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.repo.GatewayRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.display

@RunWith(RobolectricTestRunner::class)
class DisplaySettingsJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()

    @Before
    fun signedIn() {
        stand.signIn()
    }

    @Test
    fun theDisplayShowsAndTakesTheGatewaysSettings() {
        // Gateway values map to view state as follows: face Analog becomes DisplayFace.ANALOG and
        // nameDaysLanguage SK becomes DisplayCalendar.SK. LcdBackLight 120 becomes lcdBrightness,
        // and the key of the sensor set to TempInt, temp-1, becomes indoorSensor.
        stand.gateway.display.apply { face = "Analog"; nameDaysLanguage = "SK"; brightness["LcdBackLight"] = 120; sensors["temp-1"] = "TempInt" }
        val viewModel = koin.get<DisplaySettingsViewModel>()
        // The wait needs all three conditions, not CONTENT alone.
        until { viewModel.viewState.value.let { it.screenState == ScreenStateWithErrors.CONTENT && it.lcdBrightnessCurrent != 0 && it.gatewayModelType == GatewayModelType.SMARTBOX_V2 } }
        val loaded = viewModel.viewState.value
        assertEquals(listOf(DisplayFace.ANALOG, DisplayCalendar.SK, 120, "temp-1"), listOf(loaded.displayFace, loaded.displayCalendar, loaded.lcdBrightness, loaded.indoorSensor))

        viewModel.changeButtonBrightness(30)
        viewModel.changeDisplayFace(DisplayFace.LIGHT)
        viewModel.changeDisplayCalendar(DisplayCalendar.DATES)
        viewModel.changeIndoorSensor(null)
        // Button brightness lands under FrontLedButton, DATES is written as the name-days
        // language, and a null indoor sensor leaves sensors empty.
        until { with(stand.gateway.display) { face == "Light" && nameDaysLanguage == "DATES" && brightness["FrontLedButton"] == 30 && sensors.isEmpty() } }

        // a dark LCD waits for the confirmation
        viewModel.changeLcdBrightness(0)
        assertEquals(DisplaySettingsDialog.ConfirmDarkLcd(0), viewModel.viewState.value.dialog)
        // Until confirmation, the gateway keeps its earlier 120.
        assertEquals(120, stand.gateway.display.brightness["LcdBackLight"])
        // Only confirming with the same value writes 0 to LcdBackLight.
        viewModel.confirmDarkLcd(0)
        until { stand.gateway.display.brightness["LcdBackLight"] == 0 }
    }
}
