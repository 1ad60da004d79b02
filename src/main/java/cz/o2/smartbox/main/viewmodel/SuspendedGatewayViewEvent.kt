/*
 * Events that open or close the OTP sheet for a suspended gateway.
 */
package cz.o2.smartbox.main.viewmodel

sealed class SuspendedGatewayViewEvent {
    object OpenOtpSheet : SuspendedGatewayViewEvent()
    object CloseOtpSheet : SuspendedGatewayViewEvent()
}
