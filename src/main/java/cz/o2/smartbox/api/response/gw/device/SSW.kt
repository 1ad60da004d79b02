package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json

/**
 * Represents firmware status.
 *
 * @property [softwareVersion] Version of the firmware
 * @property [state] Status of the firmware
 */
data class SSW(
    @Json(name = "SoftwareVersion") val softwareVersion: String? = null,
    @Json(name = "State") val state: String? = null
)
