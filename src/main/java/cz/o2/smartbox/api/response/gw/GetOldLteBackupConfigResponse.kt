/*
 * Maps a gateway JSON reply with LTE backup settings to Kotlin values, reached through status and
 * then two nested keys, both named wwan.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.LteBackupStatus
import com.squareup.moshi.Json

data class GetOldLteBackupConfigResponse(val status: Status?) {
    data class Status(
        @Json(name = "wwan")
        val wwan: WWAN
    )

    /**
     * The outer and inner objects share the key wwan, so the settings sit one level below the
     * first wwan.
     */
    data class WWAN(
        @Json(name = "wwan")
        val config: LteBackupConfig
    )

    /**
     * PinRetryCount falls back to 0 when absent, while ConnectionStatus and PinType are non-null
     * without defaults, so Moshi's Kotlin adapter rejects replies lacking them.
     */
    data class LteBackupConfig(
        @Json(name = "APN")
        val apn: String?,
        @Json(name = "PINCode")
        val pinCode: String?,
        @Json(name = "Username")
        val username: String?,
        @Json(name = "Password")
        val password: String?,
        @Json(name = "ConnectionStatus")
        val connectionStatus: LteBackupStatus,
        @Json(name = "Manufacturer")
        val manufacturer: String?,
        @Json(name = "PinRetryCount")
        val pinRetryCount: Int = 0,
        @Json(name = "PinType")
        val pinType: String
    )
}
