package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.entity.WlanvapEntity

import eq.f_2

data class GetAccessPointResponse(
        @f_2(name = "status")
        val status: StatusEntity?
) {
    data class Intf(
            @f_2(name = "Name")
            val name: String
    )

    /**
     * Each map is keyed by the gateway's own entry names; any section may be missing.
     */
    data class StatusEntity(
            @f_2(name = "base")
            val base: Map<String, WifiBaseEntity>?,
            @f_2(name = "wlanradio")
            val wlanradio: Map<String, WlanRadioEntity>?,
            @f_2(name = "wlanvap")
            val wlanvap: Map<String, WlanvapEntity>?
    )

    /**
     * Enable and Status are non-null Booleans, so absent fields fall back to the deserializer's
     * default.
     */
    data class WifiBaseEntity(
            @f_2(name = "Name")
            val name: String?,
            @f_2(name = "Enable")
            val enable: Boolean,
            @f_2(name = "Status")
            val status: Boolean,
            @f_2(name = "Flags")
            val flags: String?,
            @f_2(name = "LLIntf")
            val llintfs: Map<String, Intf>?
    )

    data class WlanRadioEntity(
            @f_2(name = "RadioStatus")
            val radioStatus: String?,
            @f_2(name = "SupportedFrequencyBands")
            val supportedFrequencyBands: String?,
            @f_2(name = "OperatingFrequencyBand")
            val operatingFrequencyBand: String?
    ) {
        /**
         * Exact, case-sensitive match against the band string; a null or differently spelled band
         * yields false.
         */
        fun is5Ghz(): Boolean = operatingFrequencyBand == VALUE_5GHZ
    }

    companion object {
        const val VALUE_5GHZ = "5GHz"
    }
}
