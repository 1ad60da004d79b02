package cz.o2.smartbox.menu.display.viewmodel

import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.signIn
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.display

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DisplaySettingsJobsTest {

    @get:Rule
    val stand = StandIns()

    private val koin = GlobalContext.get()

    @Before
    fun signedIn() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        stand.signIn()
    }

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    private fun <T> until(read: () -> T, done: (T) -> Boolean): T = runBlocking {
        kotlinx.coroutines.withTimeout(10_000) {
            while (!done(read())) kotlinx.coroutines.yield()
            read()
        }
    }

    @Test
    fun theDisplayShowsAndTakesTheGatewaysSettings() {
        stand.gateway.display.apply { face = "Analog"; nameDaysLanguage = "SK"; brightness["LcdBackLight"] = 120; sensors["temp-1"] = "TempInt" }
        val viewModel = koin.get<DisplaySettingsViewModel>()
        val loaded = until({ viewModel.viewState.value }) { it.screenState == ScreenStateWithErrors.CONTENT && it.lcdBrightnessCurrent != 0 }
        assertEquals(listOf(DisplayFace.ANALOG, DisplayCalendar.SK, 120, "temp-1"), listOf(loaded.displayFace, loaded.displayCalendar, loaded.lcdBrightness, loaded.indoorSensor))

        viewModel.changeButtonBrightness(30)
        viewModel.changeDisplayFace(DisplayFace.LIGHT)
        viewModel.changeDisplayCalendar(DisplayCalendar.DATES)
        viewModel.changeIndoorSensor(null)
        until({ stand.gateway.display }) { it.face == "Light" && it.nameDaysLanguage == "DATES" && it.brightness["FrontLedButton"] == 30 && it.sensors.isEmpty() }

        // a dark LCD waits for the confirmation
        viewModel.changeLcdBrightness(0)
        assertEquals(DisplaySettingsDialog.ConfirmDarkLcd(0), viewModel.viewState.value.dialog)
        assertEquals(120, stand.gateway.display.brightness["LcdBackLight"])
        viewModel.confirmDarkLcd(0)
        until({ stand.gateway.display.brightness["LcdBackLight"] }) { it == 0 }
    }
}
