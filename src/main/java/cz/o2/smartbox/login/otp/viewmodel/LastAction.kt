/*
 * Step tagged on OtpDialog errors, which default it to SIGNUP.
 */
package cz.o2.smartbox.login.otp.viewmodel

enum class LastAction {
    SIGNUP,
    REGISTER,
    PAIRED_GATEWAYS,
}
