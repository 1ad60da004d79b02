/*
 * Maps OTP delivery channels to lowercase strings and back again.
 */
package cz.o2.smartbox.login.otp.viewmodel

enum class DeliveryMethod {
    TOTP,
    SMS,
    VOICE;

    override fun toString() = when (this) {
        TOTP -> "totp"
        SMS -> "sms"
        VOICE -> "voice"
    }

    companion object {
        /**
         * Unrecognised strings, including "totp", fall back to TOTP.
         */
        fun String.toEnum() = when (this) {
            "sms" -> SMS
            "voice" -> VOICE
            else -> TOTP
        }
    }
}
