/*
 * Wraps the gateway's list of Z-Wave devices.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity
import com.squareup.moshi.Json

data class GetZWaveDevicesResponse(
        @Json(name = "status") val devices: List<ZWaveDeviceEntity>? = null
)
