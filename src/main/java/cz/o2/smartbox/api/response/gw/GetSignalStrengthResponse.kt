/*
 * Models a gateway signal reply as an optional list pairing MAC addresses with strength values.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class GetSignalStrengthResponse(val status: List<SignalStrengthEntity>? = null) {
    /**
     * Absent fields default to 0 and null.
     */
    data class SignalStrengthEntity(
        @Json(name = "SignalStrength")
        val signalStrength: Int = 0,
        @Json(name = "MACAddress")
        val macAddress: String? = null
    )
}
