package cz.o2.smartbox.api.response.gw.device

import cz.o2.smartbox.core.enums.gateway.TransducerType
import com.squareup.moshi.Json
import java.util.Date

/**
 * Represents device metadata and its functionality.
 */
data class ZWaveDeviceEntity(
    @Json(name = "Key") val key: String,
    @Json(name = "DeviceType") val deviceType: TransducerType?,
    @Json(name = "Active") val isActive: Boolean,
    @Json(name = "NodeId") val nodeId: Int,
    @Json(name = "ManufacturerId") val manufacturerId: String?,
    @Json(name = "ProductId") val productId: String?,
    @Json(name = "ProductType") val productType: String?,
    @Json(name = "Name") val name: String,
    @Json(name = "Names") val nameList: List<DeviceNameEntity>?,
    @Json(name = "Lock") val lockList: List<DeviceLockEntity>?,
    @Json(name = "Alarm") val alarmList: List<DeviceAlarmEntity>?,
    @Json(name = "OnOff") val onOffList: List<DeviceOnOffEntity>?,
    @Json(name = "Sensor") val sensorList: List<DeviceSensorEntity>?,
    @Json(name = "Meter") val meterList: List<DeviceMeterEntity>?,
    @Json(name = "Dimmer") val dimmerList: List<DeviceDimmerEntity>?,
    @Json(name = "BatteryLevel") val batteryLevel: Int?,
    @Json(name = "LastChanged") val lastChanged: Date?,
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
