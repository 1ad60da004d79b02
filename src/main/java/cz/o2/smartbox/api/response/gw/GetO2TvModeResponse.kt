/*
 * Models the O2 TV mode reply, whose status carries the mode under BridgeConfig.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.O2TvMode

import com.squareup.moshi.Json

data class GetO2TvModeResponse(
    val status: Status
) {

    data class Status(
        @Json(name = "BridgeConfig") val o2TvMode: O2TvMode
    )
}
