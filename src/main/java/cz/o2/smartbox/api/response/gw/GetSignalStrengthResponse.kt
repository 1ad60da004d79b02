package cz.o2.smartbox.api.response.gw

import eq.f_2

/**
 * One entry per MAC; a missing list stays null rather than empty.
 */
data class GetSignalStrengthResponse(val status: List<SignalStrengthEntity>? = null) {
    data class SignalStrengthEntity(
        @f_2(name = "SignalStrength")
        val signalStrength: Int = 0,
        @f_2(name = "MACAddress")
        val macAddress: String? = null
    )
}
