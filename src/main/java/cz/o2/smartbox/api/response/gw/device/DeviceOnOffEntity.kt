package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json
import cz.o2.smartbox.core.enums.gateway.OnOffType

/**
 * On/off part of a Z-Wave device.
 */
data class DeviceOnOffEntity(
    @Json(name = "Key") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "State") val state: Boolean = false,
    @Json(name = "Type") val type: OnOffType? = null
)
