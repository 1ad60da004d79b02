package cz.o2.smartbox.network

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.common.compose.util.KeyedViewModelStores
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.core.enums.PreferredFrequency
import cz.o2.smartbox.core.enums.gateway.InternetAccessState
import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel
import cz.o2.smartbox.network.advanced.viewmodel.OtpSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceDialog
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel
import cz.o2.smartbox.network.devices.viewmodel.NetworkDevicesViewModel
import cz.o2.smartbox.network.domain.addNetworkHierarchy
import cz.o2.smartbox.network.entity.PortSetting
import cz.o2.smartbox.network.entity.ScheduleType
import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewModel
import cz.o2.smartbox.network.main.viewmodel.NetworkViewModel
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailDialog
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewModel
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import stubs.features.lanDevice
import stubs.features.network

@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {

    @get:Rule(order = 0)
    val stand = stubs.StandIns()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Assigned inside `open`'s content block, so `navigate` and `vm` may only be called after
     * `open`.
     */
    private lateinit var nav: NavHostController
    private val gw get() = stand.gateway
    /**
     * The phone's MAC is used both as the gateway's device `Key` and as the route segment of the
     * device detail screen.
     */
    private val phone = "AA:BB:CC:00:00:01"

    /** Signs in and shows the network screens of the app's graph at [route]. */
    private fun open(route: String) {
        stand.signIn()
        // KoinContext: this test's Koin, not the one Compose's default remembered from a test before
        compose.setContent {
            KoinContext {
                nav = rememberNavController()
                // An empty `start` destination sits at the bottom of the stack, so the route
                // opened by `open` and later `navigate` calls are pushed above it, and a screen
                // that pops returns to the one below.
                NavHost(nav, "start") {
                    composable("start") {}
                    addNetworkHierarchy(nav)
                }
            }
        }
        navigate(route)
    }

    /**
     * `runOnIdle` waits for Compose to go idle and runs the navigation on the UI thread, where
     * `NavController` must be used.
     */
    private fun navigate(route: String) = compose.runOnIdle { nav.navigate(route) }

    /** Runs the main looper (view models post to it) and Compose's frames until [condition] holds. */
    private fun until(condition: () -> Boolean) = until(frame = compose.mainClock::advanceTimeByFrame, done = condition)

    /**
     * Returns the first view model in the store that is a `T`, or null while the screen has not
     * yet created one.
     */
    private inline fun <reified T> ViewModelStore.find(): T? = keys().map { get(it) }.filterIsInstance<T>().firstOrNull()

    /** The view model the screen on top got from Koin. */
    private inline fun <reified T> vm(keyed: String? = null): T {
        var found: T? = null
        until {
            val entry = nav.currentBackStackEntry ?: return@until false
            // With `keyed`, the view model is looked up in the store that `KeyedViewModelStores`,
            // itself held by the entry, owns under that key. Otherwise it is looked up in the
            // entry's own store.
            val store = keyed?.let { ViewModelProvider(entry)[KeyedViewModelStores::class.java].owner(it).viewModelStore } ?: entry.viewModelStore
            found = store.find<T>()
            found != null
        }
        // Safe to force: `until` only returns once `found` was set non-null.
        return found!!
    }

    /**
     * Substring match, so a label that only contains the text also counts.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun openHomeWifiLoaded(): NetworkViewModel {
        open("network")
        // The overview is treated as loaded only when four access points are in state and the
        // screen shows content, so later steps do not act on a partial list.
        return vm<NetworkViewModel>().also { vm -> until { vm.viewState.value.accessPoints.size == 4 && vm.viewState.value.screenState == ScreenState.CONTENT } }
    }

    @Test
    fun overviewShowsTheGatewaysHomeAndGuestWifi() {
        val vm = openHomeWifiLoaded()

        val guest = vm.viewState.value.accessPoints.first { it.type == NetworkType.Wifi5Guest }
        // The guest network's password is read from the state's clear-text form.
        assertEquals("Home-Guest" to "guestpassword", guest.ssid to guest.password?.clearText)
        // the 5 GHz home Wi-Fi is wl0, the interface the app reads as 5 GHz for a device on it
        assertEquals("wl0", vm.viewState.value.accessPoints.first { it.type == NetworkType.Wifi5 }.name)
        assertTrue(vm.viewState.value.smartWifiState)
        assertEquals(null, vm.viewState.value.dialog)
        until { shown("Home-Guest") }
    }

    @Test
    fun wifiDetailRefusesAShortPasswordThenSavesBothBandsUnderSmartWifi() {
        openHomeWifiLoaded()
        navigate("network/detail/HOME")
        val vm = vm<WifiDetailViewModel>()
        until { vm.viewState.value.currentAccessPoint != null }

        // A too-short password sets the WPA length error and blocks the save: no `setWLANConfig`
        // reaches the gateway.
        compose.runOnIdle { vm.updatePassword("short"); vm.updateAccessPoint() }
        assertEquals(R.string.network_wifi_password_error_wpa_short, vm.viewState.value.passwordError)
        assertTrue(stand.gatewayWs.sent("NeMo.Intf.lan", "setWLANConfig").isEmpty())

        // With smart Wi-Fi on, one save from the home detail screen must write the same name and
        // password to both `wl0` and `wl1`, after which the screen pops back to the network
        // overview.
        compose.runOnIdle { vm.updateSsid("Attic"); vm.updatePassword("longenough"); vm.updateBroadcast(true); vm.updateAccessPoint() }
        until { nav.currentDestination?.route == "network" }
        for (ap in listOf(gw.accessPoint("wl0"), gw.accessPoint("wl1"))) {
            assertEquals(listOf("Attic", "longenough", false), listOf(ap.ssid, ap.password, ap.broadcast))
        }
    }

    @Test
    fun devicesAreListedThenOneIsRenamedPrioritisedPinnedReservedBlockedScheduledAndDeleted() {
        gw.lanDevices += lanDevice(phone, "Phone", "192.168.1.20")
        gw.lanDevices += lanDevice("AA:BB:CC:00:00:02", "Laptop", "192.168.1.21", intf = "eth1")
        open("network/devices")
        val list = vm<NetworkDevicesViewModel>()
        until { list.viewState.value.screenState != ScreenState.LOADING }
        // The first load has ended when the list leaves `LOADING`; a second explicit API load is
        // then needed before both devices are listed.
        compose.runOnIdle { list.loadFromApi() }
        until { list.viewState.value.networkDevices.size == 2 && shown("Laptop") }

        navigate("network/devices/$phone")
        val vm = vm<NetworkDeviceViewModel>()
        val device = gw.lanDevices.first { it["Key"] == phone }
        until { vm.viewState.value.deviceModel != null && vm.viewState.value.screenState == ScreenState.CONTENT }
        // Renaming and setting priority are two separate writes; both show up as fields of the
        // same device entry.
        compose.runOnIdle { vm.changeName("Kid's phone"); vm.saveName(); vm.changePriority(true) }
        until { device["Name"] == "Kid's phone" && "priority" in device["Tags"].toString() }
        compose.runOnIdle { vm.changeFrequency(PreferredFrequency.WIFI5) }
        // Preferring 5 GHz puts the phone on `wl1`'s blacklist and into the steering exceptions,
        // so `wl1` is the band it is kept off.
        until { stand.network().blacklists["wl1"] == listOf(phone) && phone in stand.network().steeringExceptions }

        compose.runOnIdle { vm.saveIpAddress(NetworkDeviceSheet.IpAddress("10.0.0.7", true)) }
        until { vm.viewState.value.dialog == NetworkDeviceDialog.InvalidIpAddress }
        compose.runOnIdle { vm.dismissDialog(); vm.saveIpAddress(NetworkDeviceSheet.IpAddress("192.168.1.50", true)) }
        until { vm.viewState.value.deviceModel?.isIpReserved == true && vm.viewState.value.deviceModel?.ipAddress == "192.168.1.50" }

        compose.runOnIdle { vm.changeInternetAccess(InternetAccessState.BLOCKED) }
        // Blocking sets the schedule override to `Disable` and tags the device `wan-blocked`.
        until { stand.network().schedules[phone]?.get("override") == "Disable" && "wan-blocked" in device["Tags"].toString() }
        compose.runOnIdle { vm.saveSchedule(NetworkDeviceSheet.InternetSchedule(ScheduleType.WORK_DAYS)) }
        until { vm.viewState.value.internetScheduleInfo.internetAccessState == InternetAccessState.PARENTAL_CONTROL }
        // A work-days schedule is stored as five entries, and the state then reports parental
        // control rather than blocked.
        assertEquals(5, (stand.network().schedules[phone]?.get("schedule") as List<*>).size)

        compose.runOnIdle { vm.deleteDevice() }
        until { nav.currentDestination?.route == "network/devices" }
        // Deleting pops back to the device list, and only the laptop remains on the gateway.
        assertEquals(listOf("Laptop"), gw.lanDevices.map { it["Name"] })
    }

    @Test
    fun advancedSetsLanPortTvModeSmartWifiAndGivesAOneTimeCode() {
        gw.model = "SmartBox"
        // `eth3` starts as trusted, and the view shows index 3 as VoIP, so list indices match port
        // numbers.
        stand.network().trustedPorts["eth3"] = true
        open("network/advanced")
        val vm = vm<AdvancedNetworkViewModel>()
        until { vm.viewState.value.screenState == ScreenStateWithErrors.CONTENT }
        assertEquals(PortSetting.VOIP, vm.viewState.value.lanPortsSettings[3])

        // Making port 1 VoIP marks `eth1` as trusted on the gateway.
        compose.runOnIdle { vm.changePort(1, PortSetting.VOIP) }
        until { stand.network().trustedPorts["eth1"] == true && vm.viewState.value.lanPortsSettings[1] == PortSetting.VOIP }
        compose.runOnIdle { vm.selectO2TvMode(O2TvMode.MULTI2) }
        until { stand.network().tvMode == "Multi2" && vm.viewState.value.o2TvMode == O2TvMode.MULTI2 }
        // LAN3 now carries TV, so it is no longer a VoIP port
        assertEquals(mapOf("eth1" to true, "eth2" to false, "eth3" to false, "eth4" to false), stand.network().trustedPorts)

        compose.runOnIdle { vm.switchSmartWifi(false) }
        // Switching smart Wi-Fi off is checked both on the gateway and in the view state.
        until { !gw.smartWifi && vm.viewState.value.smartWifiState.state == false }
        compose.runOnIdle { vm.openOtpSheet() }
        until { vm.viewState.value.otpSheet == OtpSheet.Content(stand.network().otps.lastOrNull() ?: "") }
    }

    @Test
    fun lteBackupShowsTheDongleRefusesAWrongPinThenSavesPinAndApn() {
        // The dongle starts disconnected and expects PIN 4321.
        stand.network().lte.apply { connectionStatus = "Disconnected"; simPin = "4321" }
        open("network/advanced")
        navigate("network/advanced/lte")
        // The LTE screen's view model lives in the keyed store under `LteBackup`, not in the
        // entry's own store.
        val vm = vm<LteBackupViewModel>(keyed = "LteBackup")
        until { vm.viewState.value.screenState == ScreenStateWithErrors.CONTENT && vm.viewState.value.lteBackupConfig.expectsPin }

        compose.runOnIdle { vm.updatePin("1111"); vm.save() }
        until { vm.viewState.value.wrongPin }
        assertEquals(2, stand.network().lte.pinRetryCount)

        compose.runOnIdle { vm.updatePin("4321"); vm.updateApn("internet.backup"); vm.save() }
        until { nav.currentDestination?.route == "network/advanced" }
        // The right PIN with a new APN saves both, connects the dongle and pops back to the
        // advanced screen.
        with(stand.network().lte) { assertEquals(listOf("internet.backup", "4321", "Connected"), listOf(apn, enteredPin, connectionStatus)) }
    }

    @Test
    fun aSaveTheGatewayCannotTakeShowsGatewayOfflineAndKeepsTheSettings() {
        openHomeWifiLoaded()
        // Both flags are cleared after the overview has loaded, so the gateway is unreachable
        // directly and reported offline through the cloud.
        gw.onLan = false
        gw.online = false
        navigate("network/detail/GUEST")
        val vm = vm<WifiDetailViewModel>()
        until { vm.viewState.value.currentAccessPoint != null }

        compose.runOnIdle { vm.updateEnabled(true); vm.updateAccessPoint() }
        until { vm.viewState.value.dialog == WifiDetailDialog.GatewayOfflineError }
        // The failed save leaves both guest access points disabled, while the cloud still received
        // a POST on the gateway's `sapi` route.
        assertEquals(listOf(false, false), gw.accessPoints.filter { it.guest }.map { it.enabled })
        assertTrue(stand.cloud.sent("POST", "/v1/gateway/{id}/sapi").isNotEmpty())
    }

    @Test
    fun aNetworkNameNotEndingInAPortNumberIsNoNetworkType() {
        // `fromString` gives null for a name without a trailing port number; a bare "3" maps to
        // LAN port 3.
        assertEquals(null, NetworkType.fromString("Wifi6E"))
        assertEquals(NetworkType.Lan(3), NetworkType.fromString("3"))
    }
}
