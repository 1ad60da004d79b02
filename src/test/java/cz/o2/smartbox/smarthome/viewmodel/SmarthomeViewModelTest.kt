/*
 * Exercises SmarthomeViewModel against the gateway held by StandIns, which setUp fills with four
 * Z-Wave devices: a sensor, a switch, a dimmer and a lock. Without the SMART_HOME package the
 * controls open the MissingService dialog and send no device call. With it paid, the tests arm,
 * clear alarms, disarm, switch, dim and lock, using until to wait for the gateway state and then
 * reloading to check the view state. The last test excludes the sensor from the alarm.
 */
package cz.o2.smartbox.smarthome.viewmodel

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.Gateway
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class SmarthomeViewModelTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    /**
     * A getter, so it always reads the gateway of the current rule instance.
     */
    private val gw get() = stand.gateway

    @Before
    fun setUp() {
        gw.devices += Gateway.zwave("ZWAVE_3", "Door/Window Sensor", "Door", 3).apply {
            // Only this device has an Alarm entry, and it is the single name listed in alarms.
            this["Alarm"] = listOf(mutableMapOf("Key" to "alarm-1", "Name" to "Door", "Value" to 0, "Type" to 6))
        }
        gw.devices += Gateway.zwave("ZWAVE_4", "Power Meter (Fibaro)", "Socket", 4).apply {
            this["OnOff"] = listOf(mutableMapOf("Key" to "onoff-1", "Name" to "Socket", "State" to false))
        }
        gw.devices += Gateway.zwave("ZWAVE_5", "Light", "Lamp", 5).apply {
            this["Dimmer"] = listOf(mutableMapOf("Key" to "dim-1", "Name" to "Lamp", "Level" to 10, "RequestedValue" to 10,
                "MinLevel" to 0, "MaxLevel" to 99, "Step" to 1, "Factor" to 100))
        }
        gw.devices += Gateway.zwave("ZWAVE_6", "Lock", "Front door", 6).apply {
            this["Lock"] = listOf(mutableMapOf("Key" to "lock-1", "Name" to "Lock", "State" to "Open"))
        }
    }

    private fun viewModel(): SmarthomeViewModel {
        // Sign-in happens here, not in setUp, so a test can set the paid package first; the call
        // then waits until all four devices are listed.
        stand.signIn()
        return GlobalContext.get().get<SmarthomeViewModel>().also { vm -> until { vm.viewState.value.transducers.size == 4 } }
    }

    // Without the SMART_HOME package the device controls open the missing-service dialog and send nothing
    // (the alarm's gate: SetGatewayStateUseCaseTest).
    @Test
    fun withoutTheSmartHomePackageTheControlsRefuse() {
        val vm = viewModel()
        vm.switchOnOff("ZWAVE_4", "onoff-1", true)
        // dismissDialog clears the first dialog, so the lock attempt must raise its own.
        until { vm.viewState.value.dialog == SmarthomeDialog.MissingService("Smart home") }
        vm.dismissDialog()
        vm.changeLockState("ZWAVE_6", "lock-1", LockState.OPEN, LockState.CLOSED)
        until { vm.viewState.value.dialog == SmarthomeDialog.MissingService("Smart home") }

        // Neither control produced a call under Devices.Device. on the gateway socket.
        assertTrue(stand.gatewayWs.calls.none { it.service.startsWith("Devices.Device.") })
    }

    @Test
    fun armsClearsTheAlarmsAndDisarms() {
        gw.setPaid(Gateway.SMART_HOME)
        val vm = viewModel()

        vm.changeGatewayState(ChangeSecurityStateEnum.ARM)
        until { gw.state.armed }
        // Breach, fire and water-leak timestamps are set on the gateway directly, with ZWAVE_3 as
        // the breaching sensor, and then reloaded into the view state.
        gw.state.securityBreachSince = 1_700_000_000_000L
        gw.state.lastSecurityBreachSensor = "ZWAVE_3"
        gw.state.fireAlarmSince = 1_700_000_000_000L
        gw.state.waterLeakAlarmSince = 1_700_000_000_000L
        vm.loadFromApi()
        until { vm.viewState.value.gatewayModel?.lastSecurityBreachSensorModel?.name == "Door" }

        // Each clear waits for its own field to reach 0 before the next command is sent.
        vm.changeGatewayState(ChangeSecurityStateEnum.CLEAR_BREACH)
        until { gw.state.securityBreachSince == 0L }
        vm.changeGatewayState(ChangeSecurityStateEnum.CLEAR_SMOKE)
        until { gw.state.fireAlarmSince == 0L }
        vm.changeGatewayState(ChangeSecurityStateEnum.CLEAR_WATER_LEAK)
        until { gw.state.waterLeakAlarmSince == 0L }
        vm.changeGatewayState(ChangeSecurityStateEnum.DISARM)
        until { !gw.state.armed }
        vm.loadFromApi()
        // A cleared breach time may come back as null or 0, and both count as cleared.
        until { vm.viewState.value.gatewayModel?.let { it.armed == false && (it.securityBreachSince ?: 0L) == 0L } == true }
        assertEquals(null, vm.viewState.value.dialog)
    }

    @Test
    fun switchesDimsAndLocksTheListedDevices() {
        gw.setPaid(Gateway.SMART_HOME)
        val vm = viewModel()
        // This order differs from the order in setUp and matches the names in alphabetical order.
        assertEquals(listOf("Door", "Front door", "Lamp", "Socket"), vm.viewState.value.transducers.map { it.name })

        // The three commands are sent without waiting; each until then reads the gateway's device
        // map as a string.
        vm.switchOnOff("ZWAVE_4", "onoff-1", true)
        vm.changeLevel("ZWAVE_5", "dim-1", 0.4f)
        vm.changeLockState("ZWAVE_6", "lock-1", LockState.OPEN, LockState.CLOSED)
        until { gw.device("ZWAVE_6")!!["Lock"].toString().contains("Closed") }
        until { gw.device("ZWAVE_4")!!["OnOff"].toString().contains("State=true") }
        // the level is sent once the slider rests
        until { gw.device("ZWAVE_5")!!["Dimmer"].toString().contains("Level=50") }

        vm.loadFromApi()
        until { vm.viewState.value.transducers.first { it.deviceId == "ZWAVE_6" }.locks.single().state == LockState.CLOSED }
        assertEquals(true, vm.viewState.value.transducers.first { it.deviceId == "ZWAVE_4" }.onOff.single().state)
        assertEquals(null, vm.viewState.value.dialog)
    }

    @Test
    fun excludesDevicesFromTheAlarm() {
        val vm = viewModel()
        assertEquals(listOf("Door"), vm.viewState.value.alarms.map { it.name })
        assertEquals(2, vm.viewState.value.securitySensors)

        vm.changeBlacklist("ZWAVE_3", true)
        // The change enables saving, but the gateway's exclusion list becomes ZWAVE_3 only after
        // saveBlacklist.
        assertTrue(vm.viewState.value.saveEnabled)
        vm.saveBlacklist()
        until { gw.alarmExcluded == listOf("ZWAVE_3") }
        until { vm.viewState.value.securitySensors == 1 }
        assertTrue(vm.viewState.value.transducers.first { it.deviceId == "ZWAVE_3" }.isBlacklisted)
    }
}
