/*
 * Checks filterOutAlarmType on TransducerModel. Each of the four sensor types maps to exactly one
 * AlarmType, while a switch or a missing type gives null, so no alarm is hidden for them.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.TransducerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeviceTypeAlarmTest {

    /**
     * Only the type varies between cases. Every other constructor argument stays the same, so any
     * difference in the result comes from the type alone.
     */
    private fun device(type: TransducerType?) =
        TransducerModel(0, "dev1", type, "gw1", "Device", null, null, true, false, false, "m", "p", "t", false)

    // The device detail does not list again the alarm that the device type itself stands for.
    @Test
    fun aSensorTypeHidesOnlyTheAlarmItStandsFor() {
        assertEquals(AlarmType.DOOR_DETECTOR, device(TransducerType.DOOR_SENSOR).filterOutAlarmType())
        assertEquals(AlarmType.MOTION_DETECTOR, device(TransducerType.MOTION_SENSOR).filterOutAlarmType())
        assertEquals(AlarmType.FLOOD, device(TransducerType.FLOOD_SENSOR).filterOutAlarmType())
        assertEquals(AlarmType.SMOKE, device(TransducerType.SMOKE_SENSOR).filterOutAlarmType())
        assertNull(device(TransducerType.SWITCH).filterOutAlarmType())
        assertNull(device(null).filterOutAlarmType())
    }
}
