/*
 * OTP screen snapshot whose defaults give Content state, empty inputs, zero cooldown, TOTP
 * delivery and no dialog.
 */
package cz.o2.smartbox.login.otp.viewmodel

data class OtpViewState(
    val screenState: OtpScreenState = OtpScreenState.Content,
    val phoneNumber: String = "",
    val otpCode: String = "",
    val codeError: Int = 0,
    val retryCoolDownTimer: Int = 0,
    val isFirstCoolDown: Boolean = true,
    val deliveryMethod: DeliveryMethod = DeliveryMethod.TOTP,
    val dialog: OtpDialog? = null
)
