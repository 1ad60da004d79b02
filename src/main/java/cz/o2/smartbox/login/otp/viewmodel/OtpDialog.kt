/*
 * Dialogs the OTP screen can show, carried in OtpViewState.dialog, where null means none.
 */
package cz.o2.smartbox.login.otp.viewmodel

import androidx.annotation.StringRes
import cz.o2.smartbox.core.enums.AuthProvider

sealed class OtpDialog {

    /**
     * Message comes from a string resource id, unlike the other variants.
     */
    data class Error(
        @StringRes val stringId: Int,
        val lastAction: LastAction = LastAction.SIGNUP
    ) : OtpDialog()

    object KeyStoreInitError : OtpDialog()

    data class ConnectionError(val lastAction: LastAction = LastAction.SIGNUP) : OtpDialog()

    data class CredentialsError(val authProvider: AuthProvider) : OtpDialog()

    data class UnknownError(val lastAction: LastAction = LastAction.SIGNUP) : OtpDialog()

    data class PartialSuccessOneFail(val failedGatewayName: String) : OtpDialog()

    /**
     * failedGatewayNames is one String, so multiple names arrive already joined.
     */
    data class PartialSuccessMultiFail(val failedGatewayNames: String) : OtpDialog()
}
