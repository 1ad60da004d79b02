/*
 * Moshi maps the JSON "status" and "errors" fields into a WPS state holding pairing-in-progress,
 * enable and configured flags.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class GetWpsStatusResponse(
        @Json(name = "status") val status: Status?,
        @Json(name = "errors") val errors: List<BaseErrorEntity>?
) {
    data class Status(
            @Json(name = "PairingInProgress") val pairingInProgress: Boolean,
            @Json(name = "Enable") val enabled: Boolean,
            @Json(name = "Configured") val configured: Boolean
    )
}
