/*
 * Models the gateway's access point status reply as three optional maps, keyed by string, of base
 * interfaces, radios and virtual access points. Each base entry may map keys to named lower-layer
 * interfaces, and each radio can report whether it operates at 5 GHz.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.entity.WlanvapEntity

import com.squareup.moshi.Json

data class GetAccessPointResponse(
        @Json(name = "status")
        val status: StatusEntity?
) {
    data class Intf(
            @Json(name = "Name")
            val name: String
    )

    data class StatusEntity(
            @Json(name = "base")
            val base: Map<String, WifiBaseEntity>?,
            @Json(name = "wlanradio")
            val wlanradio: Map<String, WlanRadioEntity>?,
            @Json(name = "wlanvap")
            val wlanvap: Map<String, WlanvapEntity>?
    )

    data class WifiBaseEntity(
            @Json(name = "Name")
            val name: String?,
            @Json(name = "Enable")
            val enable: Boolean,
            @Json(name = "Status")
            val status: Boolean,
            @Json(name = "Flags")
            val flags: String?,
            @Json(name = "LLIntf")
            val llintfs: Map<String, Intf>?
    )

    data class WlanRadioEntity(
            @Json(name = "RadioStatus")
            val radioStatus: String?,
            @Json(name = "SupportedFrequencyBands")
            val supportedFrequencyBands: String?,
            @Json(name = "OperatingFrequencyBand")
            val operatingFrequencyBand: String?
    ) {
        /**
         * True only on an exact, case-sensitive match with VALUE_5GHZ, so a null band or "5 GHz"
         * gives false.
         */
        fun is5Ghz(): Boolean = operatingFrequencyBand == VALUE_5GHZ
    }

    companion object {
        const val VALUE_5GHZ = "5GHz"
    }
}
