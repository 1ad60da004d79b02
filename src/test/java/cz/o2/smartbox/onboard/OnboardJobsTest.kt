/*
 * This test walks one onboarding through four view models taken from Koin: EULA, map, Wi-Fi setup
 * and success. Each step's one-off event is read with next, and the stub gateway's state is
 * checked in between. Registration must come first so a current gateway exists. UnconfinedMain
 * runs the view models' main-dispatcher work.
 */
package cz.o2.smartbox.onboard

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.entity.Geofence
import cz.o2.smartbox.map.viewmodel.MapViewEvent
import cz.o2.smartbox.map.viewmodel.MapViewModel
import cz.o2.smartbox.onboard.eula.viewmodel.EulaViewEvent
import cz.o2.smartbox.onboard.eula.viewmodel.EulaViewModel
import cz.o2.smartbox.onboard.success.viewmodel.WifiSuccessViewEvent
import cz.o2.smartbox.onboard.success.viewmodel.WifiSuccessViewModel
import cz.o2.smartbox.onboard.wifi.viewmodel.WifiSetupViewEvent
import cz.o2.smartbox.onboard.wifi.viewmodel.WifiSetupViewModel
import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.aside
import cz.o2.smartbox.until
import cz.o2.smartbox.pair.registered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.pair

@RunWith(RobolectricTestRunner::class)
class OnboardJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()

    /**
     * take(count).toList() completes only once count events have arrived, so next returns exactly
     * that many.
     */
    private fun <E> Flow<E>.next(count: Int = 1): List<E> = aside { take(count).toList() }

    @Test
    fun eulaHomeLocationWifiAndNameFinishTheOnboarding() {
        // This stores the app id and makes a current gateway before any view model is created.
        stand.registered()
        val gw = stand.gateway

        val eula = koin.get<EulaViewModel>()
        eula.changeEulaChecked(true)
        eula.changeMarketingChecked(true)
        eula.confirmEula()
        assertEquals(listOf(EulaViewEvent.OpenWifiSetup), eula.viewEvent.next())
        until { gw.pair.onboarding == "Ongoing" } // marked once the screen has loaded its gateway
        // touched is keyed by app id, and only this app's entry is present.
        assertEquals(mapOf(stand.account.currentApp!!.appId to true), gw.pair.touched)

        val map = koin.get<MapViewModel>()
        // updateLocation is called only after the view state has left LOADING.
        until("the map's first load") { map.viewState.value.screenState != ScreenState.LOADING }
        map.updateLocation(Geofence(50.0865, 14.4114, 20.0))
        map.confirmLocation()
        assertEquals(listOf(MapViewEvent.Success), map.viewEvent.next())

        val wifi = koin.get<WifiSetupViewModel>()
        wifi.updateName("Cottage")
        wifi.updatePassword("cottage-password")
        wifi.selectIcon(BoxIconType.Garage)
        wifi.runSetup()
        assertEquals(listOf(WifiSetupViewEvent.Success), wifi.viewEvent.next())
        // Together these show that the name, the icon in lowercase and the final onboarding mark
        // all reached the gateway.
        assertEquals(listOf("Cottage", "garage", "Nominal"), listOf(gw.name, gw.icon, gw.pair.onboarding))
        // The new name and password are written to wl0 as its SSID and password.
        assertEquals("Cottage" to "cottage-password", gw.accessPoint("wl0").let { it.ssid to it.password })

        // The success screen emits two events in order: first the attempt to connect, then the
        // connection.
        val success = koin.get<WifiSuccessViewModel>().viewEvent.next(2)
        assertEquals("Cottage", (success[0] as WifiSuccessViewEvent.TryToConnectToWifi).accessPointModel.ssid)
        assertEquals(WifiSuccessViewEvent.WifiConnected, success[1])
    }
}
