package cz.o2.smartbox.pair.device

import android.os.Looper
import cz.o2.smartbox.aside
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import cz.o2.smartbox.pair.device.name.viewmodel.NameDeviceViewEvent
import cz.o2.smartbox.pair.device.name.viewmodel.NameDeviceViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairBoosterViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairCameraViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairDeviceDialog
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairDeviceViewEvent
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairDeviceViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairZWaveViewModel
import cz.o2.smartbox.pair.device.picker.viewmodel.DeviceToPairPickerViewModel
import cz.o2.smartbox.pair.device.picker.viewmodel.DeviceTypePickerViewEvent
import cz.o2.smartbox.pair.registered
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Gateway
import stubs.StandIns
import stubs.features.addCamera
import stubs.features.lanDevice
import stubs.features.pressIncludeButton
import stubs.features.pressWpsButton
import stubs.features.wps
import stubs.features.zwaveMode

/** Adding a Z-Wave device, a camera or a booster; the pairing screen's timers run on virtual time, 50 times faster than real. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest {

    @get:Rule
    val stand = StandIns()

    /**
     * Koin must already be started when this test instance is built, because GlobalContext.get()
     * is read in a field initializer.
     */
    private val koin = GlobalContext.get()
    /**
     * One scheduler drives every coroutine on Dispatchers.Main, so advancing it moves all the
     * screen's timers together.
     */
    private val time = TestCoroutineScheduler()

    /**
     * A StandardTestDispatcher only queues work: nothing on Main runs until the scheduler is
     * advanced or runCurrent is called. It is set before any view model is taken from Koin.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(StandardTestDispatcher(time))

    /**
     * Later tests must not keep this test's scheduler as their Main dispatcher.
     */
    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    /** Runs the main thread and virtual time, 100 ms a turn, until [value] gives something. */
    private fun <T : Any> awaitValue(value: () -> T?): T {
        // The value is kept from the check that succeeded. Calling value() again could consume a
        // second event from tryReceive or miss the first one.
        var found: T? = null
        // Each turn advances virtual time by 100 ms, then runs the tasks due at the new time.
        until("a value", frame = { time.advanceTimeBy(100); time.runCurrent() }) { value().also { found = it } != null }
        return found!!
    }

    /**
     * takeIf turns false into null, so awaitValue keeps waiting until the condition holds.
     */
    private fun awaitTrue(condition: () -> Boolean) = awaitValue { condition().takeIf { it } }

    private fun PairDeviceViewModel.dialog() = awaitValue { viewState.value.dialog }

    private fun pick(id: String) {
        val picker = koin.get<DeviceToPairPickerViewModel>()
        // The picker may still be loading; this waits until the device with this id is listed.
        val device = awaitValue { picker.viewState.value.devicesToPair.firstOrNull { it.id == id } }
        picker.openDeviceIntro(device)
        // tryReceive takes the event out of the channel, so each event can be checked only once.
        assertEquals(DeviceTypePickerViewEvent.OpenDeviceIntro, awaitValue { picker._viewEvent.tryReceive().getOrNull() })
    }

    private fun startZWavePairing(): PairZWaveViewModel {
        stand.registered()
        pick("door_sensor")
        // The Z-Wave pairing view model is taken from Koin only after the picker has sent the
        // intro event.
        return koin.get()
    }

    @Test
    fun aDoorSensorIsIncludedAndNamed() {
        val pairing = startZWavePairing()
        // Mode "Add" means the screen has started inclusion on the gateway.
        awaitTrue { pairing.viewState.value.screenState == ScreenState.CONTENT && stand.gateway.zwaveMode == "Add" }
        // the screen has read the add_transducer node once before the button is pressed
        awaitTrue { stand.firebaseDb.calls.count { it.path.endsWith("/add_transducer.json") } >= 2 }
        // This runs the main-looper messages still pending, so the screen is idle when the button
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle()

        stand.pressIncludeButton(Gateway.zwave("door-1", "Door/Window Sensor", "Door sensor"))
        // The success bar shows as soon as the gateway reports the inclusion.
        awaitTrue { pairing.viewState.value.showSuccessBar }
        // the gateway never reports the device as recognized: after the fail timeout it is loaded
        assertEquals(PairDeviceViewEvent.Success, awaitValue { pairing._viewEvent.tryReceive().getOrNull() })

        val name = koin.get<NameDeviceViewModel>()
        name.setName("Front door")
        assertEquals(NameDeviceViewEvent.Success, awaitValue { name._viewEvent.tryReceive().getOrNull() })
        // The name reached the gateway's own device record, not just the screen.
        assertEquals("Front door", stand.gateway.device("door-1")!!["Name"])
    }

    @Test
    fun pairingStopsWithTheDialogOfEachGatewayFault() {
        // an exclusion left running blocks the start
        stand.gateway.zwaveMode = "Remove"
        val pairing = startZWavePairing()
        assertEquals(PairDeviceDialog.InRemoveModeError, pairing.dialog())

        // the controller stops answering between two restarts of the inclusion
        stand.gateway.zwaveMode = "Normal"
        // The remove mode is cleared first, so the retry can start inclusion.
        pairing.retry()
        awaitTrue { stand.gateway.zwaveMode == "Add" }
        // The fault is set only after "Add" is seen, so it comes between the two restarts.
        stand.gateway.zwaveMode = "Not Responding"
        assertEquals(PairDeviceDialog.ZWaveNotRespondingError, pairing.dialog())

        // a device was included but is gone when the fail timeout reloads the devices
        stand.gateway.zwaveMode = "Normal"
        pairing.retry()
        // These are the same two conditions the first test waits for before pressing the include
        // button.
        awaitTrue { stand.gateway.zwaveMode == "Add" && stand.firebaseDb.calls.count { it.path.endsWith("/add_transducer.json") } >= 2 }
        shadowOf(Looper.getMainLooper()).idle()
        stand.pressIncludeButton(Gateway.zwave("door-2", "Door/Window Sensor", "Door sensor"))
        awaitTrue { pairing.viewState.value.showSuccessBar }
        // The devices are cleared before the fail timeout, so the reload cannot find the included
        // device.
        stand.gateway.devices.clear()
        assertEquals(PairDeviceDialog.UnknownError, pairing.dialog())
    }

    @Test
    fun aCameraJoinsByWpsAndIsFoundAfterTheWait() {
        // signed in as the login screens do: the relay needs the app's key from the registration
        stand.signIn()
        pick("camera_indoor_k42")
        val pairing = koin.get<PairCameraViewModel>()
        // WPS runs on the home Wi-Fi and the gateway's own pairing is started through the cloud relay
        awaitTrue { pairing.viewState.value.screenState == ScreenState.CONTENT }
        // startPairing is sent exactly once, and only through the relay.
        assertEquals(listOf("relay"), stand.gatewayWs.sent("SAHPairing", "startPairing").map { it.via })

        val camera = lanDevice("CA:FE:00:00:00:10", "Camera", "192.168.1.110", "eth1")
        // This type entry marks the LAN device as a camera.
        camera["DeviceTypes"] = listOf(mapOf("Type" to "Camera", "Source" to "dil"))
        stand.pressWpsButton(camera)
        awaitTrue { pairing.viewState.value.showSuccessBar }
        // the devices are reloaded after the fail timeout; the new camera is the paired one
        assertEquals(PairDeviceViewEvent.Success, awaitValue { pairing._viewEvent.tryReceive().getOrNull() })
        // The paired device's id is the camera's MAC address.
        assertEquals(DeviceToPairUseCase.GetCurrentId.Result.Success("CA:FE:00:00:00:10"), koin.get<DeviceToPairUseCase.GetCurrentId>()())
    }

    @Test
    fun wpsPairingStopsWithItsDialogs() {
        stand.signIn()
        pick("camera_indoor_k42")
        // a camera the app already knows does not count as the paired one
        stand.addCamera("Hall")
        // The device list is loaded so the Hall camera is already known before pairing starts.
        aside { koin.get<NetworkDeviceRepository>().loadFromApi() }
        // WPS is off before the view model exists, so the first dialog is the WPS error.
        stand.gateway.wps.enabled = false
        val pairing = koin.get<PairCameraViewModel>()
        assertEquals(PairDeviceDialog.WpsError, pairing.dialog())

        stand.gateway.wps.enabled = true
        pairing.retry()
        // The pair tip shows once WPS is running again.
        awaitTrue { pairing.viewState.value.showPairTip }
        // WPS ends with no new device: after the fail timeout the pairing has failed
        stand.gateway.wps.pairingInProgress = false
        assertEquals(PairDeviceDialog.UnknownError, pairing.dialog())
    }

    @Test
    fun aBoosterJoinsByWpsWithoutTheSuccessBar() {
        stand.signIn()
        // the network screen's "add booster" opens the pairing with the booster type, which the picker leaves out
        val host = koin.get<PairDeviceActivityViewModel> { parametersOf(true) }
        // The pairing view model is taken only after the host has chosen its start destination.
        awaitTrue { host.viewState.value.startDestination != null }
        val pairing = koin.get<PairBoosterViewModel>()
        awaitTrue { pairing.viewState.value.screenState == ScreenState.CONTENT }

        // the gateway lists its own boosters as "SAH AP"
        val booster = lanDevice("B0:05:7E:00:00:30", "Booster", "192.168.1.130", "eth1")
        booster["DeviceType"] = "SAH AP"
        stand.pressWpsButton(booster)
        awaitTrue { pairing.devicePaired }
        // A booster is marked as paired without the success bar ever showing.
        assertEquals(false, pairing.viewState.value.showSuccessBar)
        // the booster's fail timeout passes at once; the reload finds the new booster
        time.advanceTimeBy(pairing.pairFailTimeout)
        assertEquals(PairDeviceViewEvent.Success, awaitValue { pairing._viewEvent.tryReceive().getOrNull() })
        assertEquals(DeviceToPairUseCase.GetCurrentId.Result.Success("B0:05:7E:00:00:30"), koin.get<DeviceToPairUseCase.GetCurrentId>()())
    }
}
