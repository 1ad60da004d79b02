/*
 * Checks TransducerMapper on a Z-Wave device that has both a lock and a sensor. The model keeps
 * the device id, turns the lock's Bolted state into LockState.CLOSED and drops the sensor list.
 * The mapper's result is nullable, so !! also asserts that a device that is not blacklisted is
 * kept.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.gw.device.DeviceLockEntity
import cz.o2.smartbox.api.response.gw.device.DeviceSensorEntity
import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.core.enums.gateway.TransducerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TransducerMapperTest {

    @Test
    fun deviceWithALockKeepsOnlyItsLocks() {
        val device = ZWaveDeviceEntity(
            "ZWAVE_7", TransducerType.LOCK, true, 7, "010e", "0001", "0002", "Front door", null,
            listOf(DeviceLockEntity("lock-1", "Door lock", state = "Bolted")),
            null, null,
            listOf(DeviceSensorEntity("temp-1", "Temperature", 215, SensorType.AIR_TEMPERATURE, 10, "celsius")),
            null, null, 80, null
        )

        val model = TransducerMapper().map(device, "gw-1", blacklisted = false)!!

        assertEquals("ZWAVE_7", model.deviceId)
        assertEquals(LockState.CLOSED, model.locks.single().state)
        assertTrue(model.sensors.isEmpty())
    }
}
