package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json

/**
 * One name of a device, with the source that gave it (e.g. "dil", "webui").
 */
data class DeviceNameEntity(
    @Json(name = "Source") val source: String
)
