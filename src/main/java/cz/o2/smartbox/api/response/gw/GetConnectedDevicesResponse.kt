package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity

/**
 * Both fields default to null, so either key may be missing.
 */
@JsonClass(generateAdapter = true)
data class GetConnectedDevicesResponse(
    @Json(name = "status") private val gwDevices: List<GwDeviceEntity>? = null,
    @Json(name = "ReturnValue") private val apiDevices: List<GwDeviceEntity>? = null
) {

    // The gateway returns the list under "status", the API under "ReturnValue".
    fun getDevices(): List<GwDeviceEntity>? {
        // "status" wins when both lists are present; null only when both are absent.
        return gwDevices ?: apiDevices
    }
}
