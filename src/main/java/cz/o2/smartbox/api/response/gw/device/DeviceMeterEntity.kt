package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json
import cz.o2.smartbox.core.enums.gateway.MeterSubtype
import cz.o2.smartbox.core.enums.gateway.MeterType

/**
 * Meter part of a Z-Wave device; the value is scaled by factor.
 */
data class DeviceMeterEntity(
    @Json(name = "Key") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Value") val value: Int = 0,
    @Json(name = "Type") val type: MeterType? = null,
    @Json(name = "Subtype") val subtype: MeterSubtype? = null,
    @Json(name = "Factor") val factor: Int = 0,
    @Json(name = "Unit") val unit: String? = null
)
