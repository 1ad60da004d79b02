package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json
import cz.o2.smartbox.core.enums.gateway.SensorType

/**
 * Sensor part of a Z-Wave device; the value is scaled by factor.
 */
data class DeviceSensorEntity(
    @Json(name = "Key") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Value") val value: Int = 0,
    @Json(name = "Type") val type: SensorType? = null,
    @Json(name = "Factor") val factor: Int = 0,
    @Json(name = "Unit") val unit: String? = null
)
