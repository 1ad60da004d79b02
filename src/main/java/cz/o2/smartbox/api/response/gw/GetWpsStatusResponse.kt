package cz.o2.smartbox.api.response.gw

import eq.f_2

/**
 * Both fields are nullable, so a reply may carry status, errors, either or neither; callers must
 * check both.
 */
data class GetWpsStatusResponse(
        @f_2("status") val status: Status?,
        @f_2("errors") val errors: List<BaseErrorEntity>?
) {
    data class Status(
            @f_2("PairingInProgress") val pairingInProgress: Boolean,
            @f_2("Enable") val enabled: Boolean,
            @f_2("Configured") val configured: Boolean
    )
}
