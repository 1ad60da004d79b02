/*
 * Renders the content of a bottom sheet that shows a one-time password, switching on the OtpSheet
 * state between content, error and loading views. Close, reload, copy and URL-opening actions come
 * in as callbacks, so this code holds no data of its own beyond a local countdown. The content
 * view counts down from 60 seconds while the sheet is expanded and calls reload when the count
 * runs out. Tapping the code row passes the code to copyOtp.
 */
package cz.o2.smartbox.network.advanced.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.compose.ui.TimerAnimation
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.advanced.viewmodel.OtpSheet

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope so the close label can use align(Alignment.End) within the caller's
 * column; the chosen view sits between a 16dp and a 32dp spacer.
 */
@Composable
@ExperimentalAnimationApi
fun ColumnScope.OtpCodeSheet(otpSheet: OtpSheet, sheetState: ModalBottomSheetValue, close: () -> Unit, reload: () -> Unit, copyOtp: (String) -> Unit, openUrl: (String) -> Unit) {
    // clickable comes before padding, so the 20dp padding is part of the touch area of the close
    // label.
    Text(
        text = stringResource(id = R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.secondary,
        fontWeight = FontWeight.Bold
    )
    // verticalScroll lets the content scroll when it is taller than the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Any OtpSheet value not matched here renders only the two spacers.
        when (otpSheet) {
            is OtpSheet.Content -> OtpContent(
                otpSheet = otpSheet,
                sheetState = sheetState,
                reload = reload,
                copyOtp = copyOtp,
                openUrl = openUrl
            )
            is OtpSheet.Error -> OtpError(
                otpSheet = otpSheet,
                reload = reload
            )
            OtpSheet.Loading -> OtpLoading()
            else -> Unit
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
@ExperimentalAnimationApi
fun OtpContent(otpSheet: OtpSheet.Content, sheetState: ModalBottomSheetValue, reload: () -> Unit, copyOtp: (String) -> Unit, openUrl: (String) -> Unit) {
    // Held only while OtpContent is composed, so each new Content after Loading or Error starts
    // again at 60.
    var timeout by remember {
        mutableStateOf(60)
    }

    // Counts the remaining seconds down while the sheet is expanded and reloads once they run out
    LaunchedEffect(key1 = sheetState) {
        // Keyed on sheetState: when the sheet leaves Expanded, the effect is cancelled and the
        // countdown pauses, but timeout keeps its value. For example, collapsing at 42 and
        // expanding again continues 42, 41 and so on.
        if (sheetState == ModalBottomSheetValue.Expanded) {
            // The child coroutine is cancelled together with the LaunchedEffect scope, which ends
            // the isActive loop.
            launch {
                while (isActive) {
                    delay(1000)
                    timeout--
                    if (timeout <= 0) {
                        reload()
                    }
                }
            }
        }
    }

    // Receives the remaining seconds, so the animation redraws on each decrement.
    TimerAnimation(timeout)
    Spacer(modifier = Modifier.height(64.dp))
    Text(
        text = stringResource(id = R.string.network_advanced_otp_title),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(id = R.string.network_advanced_otp_subtitle),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(32.dp))
    RoundedBox {
        Row(
            modifier = Modifier
                .clickable {
                    copyOtp(otpSheet.code)
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.network_advanced_otp_password_title),
                modifier = Modifier
                    .weight(1f)
            )
            Text(
                text = otpSheet.code,
                color = MaterialTheme.colors.secondary
            )
            Spacer(
                modifier = Modifier
                    .width(8.dp)
            )
            PrimaryIcon(painterResource(id = R.drawable.ic_copy))
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    PrimaryButton(
        onClick = {
            openUrl("http://internet.example")
        },
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.network_advanced_otp_button)
        )
    }
    Spacer(modifier = Modifier.height(32.dp))
    Text(
        text = stringResource(id = R.string.network_advanced_otp_footer),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Shows a fixed heading, then a title and text taken from the string resource IDs carried by the
 * Error state; the button calls reload.
 */
@Composable
fun OtpError(otpSheet: OtpSheet.Error, reload: () -> Unit) {
    Image(
        painter = painterResource(id = R.drawable.ic_warning_large),
        contentDescription = null,
        modifier = Modifier
            .size(64.dp)
    )
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(id = R.string.network_advanced_otp_error),
        style = MaterialTheme.typography.h5
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = otpSheet.errorTitleId),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = stringResource(id = otpSheet.errorTextId),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(16.dp))
    PrimaryButton(
        onClick = reload,
        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 12.dp)
    ) {
        Text(
            text = stringResource(id = R.string.network_advanced_otp_error_button)
        )
    }
}

/**
 * Shows only a 90dp loading indicator while the code is being fetched.
 */
@Composable
fun OtpLoading() {
    SmartBoxLoading(
        modifier = Modifier
            .size(90.dp)
    )
}
