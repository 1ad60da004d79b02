/*
 * Robolectric tests of the device detail view model for one Z-Wave dimmer, driven against
 * StandIns' gateway, its websocket log and the Firebase database log. setUp pays for the
 * smart-home package and adds node 5 with a battery level and one dimmer channel. viewModel()
 * signs in, loads transducers, builds the view model for ZWAVE_5 and waits until it has its model.
 * The unpair tests count reads of a remove_transducer path as the sign that the view model is
 * watching for the node to leave, and they wait for those reads before pressing exclude or
 * changing the gateway mode.
 */
package cz.o2.smartbox.iot.detail.viewmodel

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.aside
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.repo.TransducerRepository
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.Gateway
import stubs.StandIns
import stubs.features.pressExcludeButton
import stubs.features.zwaveMode

@RunWith(RobolectricTestRunner::class)
class IotDetailViewModelTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val gw get() = stand.gateway

    @Before
    fun setUp() {
        gw.setPaid(Gateway.SMART_HOME)
        gw.devices += Gateway.zwave("ZWAVE_5", "Light", "Lamp", 5).apply {
            this["BatteryLevel"] = 40
            // MinLevel 0 and MaxLevel 99 bound the level set later in the rename test.
            this["Dimmer"] = listOf(mutableMapOf("Key" to "dim-1", "Name" to "Lamp", "Level" to 10, "RequestedValue" to 10,
                "MinLevel" to 0, "MaxLevel" to 99, "Step" to 1, "Factor" to 100))
        }
    }

    private fun viewModel(): IotDetailViewModel {
        stand.signIn()
        runBlocking { GlobalContext.get().get<TransducerRepository>().loadFromApi() }
        // The view model is chosen by the transducer id passed as a Koin parameter, and it is
        // returned only once its model is loaded.
        return GlobalContext.get().get<IotDetailViewModel> { parametersOf("ZWAVE_5") }
            .also { vm -> until { vm.viewState.value.transducerModel != null } }
    }

    /**
     * Returns the first view event the view model emits.
     */
    private fun unpaired(vm: IotDetailViewModel) = aside { vm.viewEvent.first() }

    @Test
    fun renamesButNotToAnEmptyNameAndDims() {
        val vm = viewModel()
        assertEquals("Lamp", vm.viewState.value.deviceName)
        assertEquals(40, vm.viewState.value.transducerModel!!.batteryLevel)
        assertFalse(vm.viewState.value.transducerModel!!.isWronglyPaired)

        vm.changeName("")
        vm.saveName()
        // An empty name leaves the state at CHANGED, and the later assertion shows that only Hall
        // lamp reached setName.
        assertEquals(ChangeNameState.CHANGED, vm.viewState.value.changeNameState)
        vm.changeName("Hall lamp")
        vm.saveName()
        until { vm.viewState.value.changeNameState == ChangeNameState.SUCCESS }
        assertEquals(listOf("Hall lamp"), stand.gatewayWs.sent("Devices.Device.ZWAVE_5", "setName").map { it.parameters["name"] })
        assertEquals("Hall lamp", gw.device("ZWAVE_5")!!["Name"])

        // 120 is above MaxLevel 99, and the gateway is expected to end at Level=99.
        vm.changeLevelDone("dim-1", 120)
        until { gw.device("ZWAVE_5")!!["Dimmer"].toString().contains("Level=99") }
        assertNull(vm.viewState.value.dialog)
    }

    @Test
    fun unpairsWhenTheDeviceLeavesInExclusionMode() {
        val vm = viewModel()
        vm.unpair()
        until { vm.viewState.value.screenState == DeviceScreenState.UNPAIR }
        // Unpairing puts the gateway's Z-Wave mode into Remove.
        assertEquals("Remove", gw.zwaveMode)

        // the app has read the node once before the device leaves
        until { stand.firebaseDb.calls.count { "remove_transducer" in it.path } >= 2 }
        stand.pressExcludeButton("ZWAVE_5")
        assertEquals(IotDetailViewEvent.DeviceUnpaired, unpaired(vm))
        // The gateway no longer lists the device once the event has been seen.
        assertEquals(null, gw.device("ZWAVE_5"))
    }

    /**
     * Counts database calls on remove_transducer paths, which is how the tests see the view model
     * watching the node.
     */
    private fun reads() = stand.firebaseDb.calls.count { "remove_transducer" in it.path }

    @Test
    fun aRemovalBetweenTwoUnpairsDoesNotEndTheSecond() {
        gw.devices += Gateway.zwave("ZWAVE_6", "Light", "Hall", 6)
        val vm = viewModel()
        vm.unpair()
        // The wait makes sure the first unpair is already watching before it is cancelled.
        until { vm.viewState.value.screenState == DeviceScreenState.UNPAIR && reads() >= 2 }
        vm.cancelUnPair()
        // the gateway still excludes, and another device leaves while this screen does not listen
        stand.pressExcludeButton("ZWAVE_6")
        vm.unpair()
        // The baseline is taken after the second unpair starts, so two more reads show that it is
        // watching.
        val seen = reads()
        until("the node read twice by the second unpair") { reads() >= seen + 2 }
        // No event is queued: the ZWAVE_6 removal while nothing listened must not end the second
        // unpair.
        assertNull(vm._viewEvent.tryReceive().getOrNull())
        assertEquals(DeviceScreenState.UNPAIR, vm.viewState.value.screenState)
    }

    @Test
    fun aFailedRetryStopsWatchingTheNode() {
        val vm = viewModel()
        vm.unpair()
        until { vm.viewState.value.screenState == DeviceScreenState.UNPAIR && reads() >= 2 }
        // another phone starts adding a device: the next retry fails and the screen goes back
        gw.zwaveMode = "Add"
        until { vm.viewState.value.dialog == IotDetailDialog.InAddModeError }
        val seen = reads()
        // The wait is 2.5 seconds of real time. At most one further read is allowed, for one
        // already in flight when the retry failed.
        Thread.sleep(2500)
        assertTrue(reads() <= seen + 1)
    }

    @Test
    fun forceRemovesADeadNode() {
        val vm = viewModel()
        // The confirmation is shown before forceRemove, as on the screen.
        vm.showForceRemoveConfirm()
        vm.forceRemove()
        assertEquals(IotDetailViewEvent.DeviceUnpaired, unpaired(vm))
        assertEquals(null, gw.device("ZWAVE_5"))
        // Exactly one failed_node_action is sent to ZWave.Node.5; the 5 is the node number given
        // to zwave in setUp.
        assertEquals(listOf("ZWave.Node.5"), stand.gatewayWs.sent("ZWave.Node.5", "failed_node_action").map { it.service })
    }
}
