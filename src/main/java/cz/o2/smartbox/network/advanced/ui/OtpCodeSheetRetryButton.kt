package cz.o2.smartbox.network.advanced.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.network.R
import androidx.compose.foundation.layout.RowScope

/** Content of the retry button on the OTP code sheet. */
internal val OtpCodeSheetRetryButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.network_advanced_otp_retry))
}
