package cz.o2.smartbox.api.response.gw.device

import cz.o2.smartbox.core.enums.gateway.TransducerType
import eq.f_2
import java.util.Date

/**
 * Represents device metadata and its functionality.
 */
data class ZWaveDeviceEntity(
    @f_2(name = "Key") val key: String,
    @f_2(name = "DeviceType") val deviceType: TransducerType?,
    @f_2(name = "Active") val isActive: Boolean,
    @f_2(name = "NodeId") val nodeId: Int,
    @f_2(name = "ManufacturerId") val manufacturerId: String?,
    @f_2(name = "ProductId") val productId: String?,
    @f_2(name = "ProductType") val productType: String?,
    @f_2(name = "Name") val name: String,
    @f_2(name = "Names") val nameList: List<DeviceNameEntity>?,
    @f_2(name = "Lock") val lockList: List<DeviceLockEntity>?,
    @f_2(name = "Alarm") val alarmList: List<DeviceAlarmEntity>?,
    @f_2(name = "OnOff") val onOffList: List<DeviceOnOffEntity>?,
    @f_2(name = "Sensor") val sensorList: List<DeviceSensorEntity>?,
    @f_2(name = "Meter") val meterList: List<DeviceMeterEntity>?,
    @f_2(name = "Dimmer") val dimmerList: List<DeviceDimmerEntity>?,
    @f_2(name = "BatteryLevel") val batteryLevel: Int?,
    @f_2(name = "LastChanged") val lastChanged: Date?,
) {
    /**
     * Determines if any of the device names comes from the `dil` source.
     *
     * @return `true` if such a name exists, otherwise `false`
     */
    val isDilRecognized: Boolean
        get() = nameList?.any { it.source == DIL } ?: false

    /**
     * The source match against DIL is exact and case-sensitive, so a name whose source is "DIL"
     * does not count. isDilRecognized is false when nameList is null or empty, and true as soon as
     * any one entry matches, whatever other sources the list holds. Changing DIL changes which
     * devices are treated as recognized.
     */
    companion object {
        /**
         * Name source value checked by [isDilRecognized].
         */
        private const val DIL = "dil"
    }
}
