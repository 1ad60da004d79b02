package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json
import cz.o2.smartbox.core.enums.gateway.DimmerType
import java.util.Date

/**
 * Dimmer part of a Z-Wave device: the level last reported by the device and the level last
 * requested from it.
 */
data class DeviceDimmerEntity(
    @Json(name = "Key") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Type") val type: DimmerType? = null,
    @Json(name = "Level") val level: Int = 0,
    @Json(name = "RequestedValue") val requestedValue: Int = 0,
    @Json(name = "MinLevel") val minLevel: Int = 0,
    @Json(name = "MaxLevel") val maxLevel: Int = 0,
    @Json(name = "Step") val step: Int = 0,
    @Json(name = "Factor") val factor: Int = 0,
    @Json(name = "Unit") val unit: String? = null,
    @Json(name = "LastUpdateFromDevice") val lastUpdateFromDevice: Date? = null
)
