package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json
import cz.o2.smartbox.core.enums.gateway.AlarmType

/**
 * Alarm part of a Z-Wave device.
 */
data class DeviceAlarmEntity(
    @Json(name = "Key") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Value") val value: Int = 0,
    @Json(name = "Type") val type: AlarmType? = null
)
