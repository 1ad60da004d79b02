/*
 * Carries the Z-Wave mode, read from the "Mode" key nested under "status".
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.ZWaveMode
import com.squareup.moshi.Json

data class GetZWaveStateResponse(val status: Status?) {
    data class Status(@Json(name = "Mode") val mode: ZWaveMode?)
}
