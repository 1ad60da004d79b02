package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json

/**
 * One type of a network device, with the source that recognised it.
 */
data class DeviceTypeEntity(
    @Json(name = "Type") val type: String,
    @Json(name = "Source") val source: String
)
