/*
 * Holds the OTP sheet state, starting as Loading before any code arrives.
 */
package cz.o2.smartbox.main.viewmodel

import cz.o2.smartbox.network.advanced.viewmodel.OtpSheet

data class SuspendedGatewayViewState(
    val otpSheet: OtpSheet = OtpSheet.Loading
)
