package cz.o2.smartbox.network.advanced.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.network.R
import x.n1_2

/** Content of the URL button on the OTP code sheet. */
internal val OtpCodeSheetUrlButton: @Composable n1_2.() -> Unit = {
    Text(text = stringResource(id = R.string.network_advanced_otp_url))
}
