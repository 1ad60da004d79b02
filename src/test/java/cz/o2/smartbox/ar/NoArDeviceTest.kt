package cz.o2.smartbox.ar

import android.Manifest
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.google.ar.core.ArCoreApk
import cz.o2.smartbox.ar.base.WifiSignalOverlay
import cz.o2.smartbox.ar.main.ui.MainSignalActivity
import cz.o2.smartbox.pair.device.PairDeviceActivityViewModel
import cz.o2.smartbox.pair.device.domain.introScreen
import cz.o2.smartbox.pair.device.place.ui.PlaceDeviceScreen
import cz.o2.smartbox.pair.device.signal.ui.BoosterSignalActivity
import cz.o2.smartbox.pair.registered
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * A phone without ARCore and the Play Store, as the test host is: ARCore's own availability check
 * runs and cannot bind the Play Store's install service.
 */
@RunWith(RobolectricTestRunner::class)
class NoArDeviceTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theBoosterPlaceIsFoundWithTheSignalMeterInsteadOfAr() {
        stand.registered()
        // the add-device screen opened for a booster
        val host = GlobalContext.get().get<PairDeviceActivityViewModel> { parametersOf(true) }
        until("the booster type") { host.viewState.value.startDestination != null }
        assertEquals(introScreen, host.viewState.value.startDestination)

        // the placement shows once the device type and ARCore's answer are in; frames run by hand,
        // as the loading animation before it never ends
        compose.mainClock.autoAdvance = false
        compose.setContent { PlaceDeviceScreen(rememberNavController()) }
        val findPlace = app.getString(cz.o2.smartbox.pair.device.R.string.device_place_booster_find_place)
        until("the placement", frame = compose.mainClock::advanceTimeByFrame) {
            compose.onAllNodesWithText(findPlace).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(findPlace).performClick()
        assertEquals(BoosterSignalActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // ARCore's answer without the Play Store's install service
        assertEquals(ArCoreApk.Availability.UNKNOWN_ERROR, ArCoreApk.getInstance().checkAvailability(app))
    }

    @Test
    fun theArSignalViewStartsWithItsIntro() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainSignalActivity::class.java).setup().get()
        until("the intro") { activity.viewModel.viewState.value.signalOverlay != null }
        assertEquals(WifiSignalOverlay.Intro1, activity.viewModel.viewState.value.signalOverlay)
    }
}
