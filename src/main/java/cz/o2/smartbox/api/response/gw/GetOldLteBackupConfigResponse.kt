package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.LteBackupStatus
import eq.f_2

/**
 * The gateway nests the config twice: status.wwan.wwan holds the fields; status itself may be
 * absent.
 */
data class GetOldLteBackupConfigResponse(val status: Status?) {
    data class Status(
        @f_2(name = "wwan")
        val wwan: WWAN
    )

    data class WWAN(
        @f_2(name = "wwan")
        val config: LteBackupConfig
    )

    /**
     * Only connectionStatus and pinType are non-null; pinRetryCount falls back to 0 when omitted.
     */
    data class LteBackupConfig(
        @f_2(name = "APN")
        val apn: String?,
        @f_2(name = "PINCode")
        val pinCode: String?,
        @f_2(name = "Username")
        val username: String?,
        @f_2(name = "Password")
        val password: String?,
        @f_2(name = "ConnectionStatus")
        val connectionStatus: LteBackupStatus,
        @f_2(name = "Manufacturer")
        val manufacturer: String?,
        @f_2(name = "PinRetryCount")
        val pinRetryCount: Int = 0,
        @f_2(name = "PinType")
        val pinType: String
    )
}
