/*
 * Reads one device from the status key, or null when that key is absent.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json
import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity

data class GetDeviceDetailResponse(
    @Json(name = "status") val device: GwDeviceEntity? = null
)
