/*
 * Screen modes; the default state starts in Content, not Loading.
 */
package cz.o2.smartbox.login.otp.viewmodel

sealed class OtpScreenState {
    object Loading : OtpScreenState()
    object Content : OtpScreenState()
    data class AllGwOffline(val gateways: List<String>) : OtpScreenState()
}
