/*
 * Drives the booster signal view model under Robolectric against a LAN device record whose fields
 * the test edits while the model runs. First `stand` registers the phone on the gateway. Then the
 * Wi-Fi manager's connection info is given the phone's address, and a device record with the same
 * address on a wireless interface is added to the gateway. The view model comes from Koin's global
 * context, and `until` waits on its view state as the record's signal strength changes. Moving the
 * record to a wired interface must then produce an error event. Main is set to Unconfined before
 * each test and reset after it.
 */
package cz.o2.smartbox.pair.device.signal

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import cz.o2.smartbox.network.entity.toWifiSignal
import cz.o2.smartbox.pair.device.signal.viewmodel.BoosterSignalViewEvent
import cz.o2.smartbox.pair.device.signal.viewmodel.BoosterSignalViewModel
import cz.o2.smartbox.aside
import cz.o2.smartbox.pair.registered
import cz.o2.smartbox.until
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import stubs.StandIns

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BoosterSignalJobTest {

    @get:Rule
    val stand = StandIns()

    @Before
    fun mainDispatcher() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun theMeterFollowsThePhonesSignalUntilItLeavesTheHomeWifi() {
        stand.registered()
        // the phone, at 192.168.1.20 on the home Wi-Fi
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The address set on the shadow connection info is the same one the LAN record below
        // carries in IPAddress.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20"))
        })
        val phone = mutableMapOf<String, Any?>(
            "Key" to "AA:BB:CC:00:00:20", "Name" to "Phone", "Active" to true, "PhysAddress" to "AA:BB:CC:00:00:20",
            "IPAddress" to "192.168.1.20", "InterfaceName" to "wl0", "SignalStrength" to -78,
        )
        // The same map instance is kept and later mutated in place, so the test's later writes to
        // it are what the gateway reports next.
        stand.gateway.lanDevices += phone

        val meter = GlobalContext.get().get<BoosterSignalViewModel>()
        // The check compares toWifiSignal results rather than raw dBm, so only the band the
        // reading falls into has to match.
        until("the phone's signal") { meter.viewState.value.wifiSignal == (-78).toWifiSignal() }
        phone["SignalStrength"] = -45
        until("the stronger signal") { meter.viewState.value.wifiSignal == (-45).toWifiSignal() }
        // seen on an interface that is not the Wi-Fi, the meter stops
        phone["InterfaceName"] = "eth0"
        // aside runs the suspending first() from this blocking test; first() waits for the next
        // event the view model emits, which must be SignalError once the device is seen on eth0.
        assertEquals(BoosterSignalViewEvent.SignalError, aside { meter.viewEvent.first() })
    }
}
