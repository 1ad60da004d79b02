/*
 * Builds full-screen Compose error views for failed requests, unknown errors, lost connection and
 * an offline gateway, plus their previews. The request, unknown and connection screens are thin
 * wrappers that pass string resources and callbacks into the shared ErrorScreen layout.
 * ErrorScreen always shows an icon, title, text and a try-again primary button, and adds a
 * secondary button above it. The gateway-offline screen builds its own column with a tinted
 * warning icon, a help heading and list-style help text, and offers only the retry action. Each
 * preview wraps a screen in SmartboxTheme and a Scaffold.
 */
package cz.o2.smartbox.common.compose.ui

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.R
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.extensions.listResource

/**
 * Error screen for a failed request. Because contactUs is a non-null lambda, ErrorScreen always
 * renders the contact-us secondary button here.
 */
@Composable
fun GeneralErrorScreen(tryAgain: () -> Unit, contactUs: () -> Unit) {
    ErrorScreen(
        errorTitle = stringResource(id = R.string.general_error_request_title),
        errorText = stringResource(id = R.string.general_error_request_text),
        tryAgain = tryAgain,
        secondaryButtonText = stringResource(id = R.string.general_error_contact_us),
        secondaryButtonAction = contactUs,
    )
}

/**
 * The column sets no horizontal alignment, so children sit at the start edge; the icon is centred
 * only through its own align modifier.
 */
@Composable
fun GatewayOfflineErrorScreen(tryAgain: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Unlike ErrorScreen's untinted Image, this is an Icon tinted with the theme's primary
        // colour.
        Icon(
            painter = painterResource(id = cz.o2.smartbox.common.R.drawable.ic_warning_circle_large),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.CenterHorizontally),
            tint = MaterialTheme.colors.primary,
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(id = R.string.general_error_gateway_offline_screen_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.general_error_gateway_offline_screen_help_title),
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The help text is built by listResource instead of stringResource and has no textAlign,
        // so it keeps start alignment; the 28.sp line height spaces its lines apart.
        Text(
            text = listResource(R.string.general_error_gateway_offline_screen_help_text),
            lineHeight = 28.sp,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // This screen has no secondary action, so the retry button directly follows the 32 dp gap
        // under the help text.
        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(id = R.string.general_error_try_again))
        }
    }
}

/**
 * Error screen for an unknown failure, with the same contact-us secondary button as
 * GeneralErrorScreen but different title and text.
 */
@Composable
fun UnknownErrorScreen(tryAgain: () -> Unit, contactUs: () -> Unit) {
    ErrorScreen(
        errorTitle = stringResource(id = R.string.general_error_unknown_title),
        errorText = stringResource(id = R.string.general_error_unknown_text),
        tryAgain = tryAgain,
        secondaryButtonText = stringResource(id = R.string.general_error_contact_us),
        secondaryButtonAction = contactUs,
    )
}

/**
 * Error screen for a missing connection, where the secondary button runs openSettings under a
 * Wi-Fi settings label.
 */
@Composable
fun ConnectionErrorScreen(tryAgain: () -> Unit, openSettings: () -> Unit) {
    ErrorScreen(
        errorTitle = stringResource(id = R.string.general_error_no_connection),
        errorText = stringResource(id = R.string.general_error_no_connection_subtitle),
        tryAgain = tryAgain,
        secondaryButtonText = stringResource(id = R.string.general_error_wifi_settings_button),
        secondaryButtonAction = openSettings,
    )
}

/**
 * Vertical gaps run 32 dp under the icon, 16 dp under the title and 32 dp under the text. With a
 * secondary action, the secondary button comes next, then 8 dp, then the primary button.
 * secondaryButtonText is read only when secondaryButtonAction is non-null.
 */
@Composable
fun ErrorScreen(
    errorTitle: String,
    errorText: String,
    tryAgain: () -> Unit,
    secondaryButtonText: String = "",
    secondaryButtonAction: (() -> Unit)? = null,
) {
    // horizontalAlignment centres every child, so unlike the gateway screen, no child needs its
    // own align modifier.
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(id = cz.o2.smartbox.common.R.drawable.ic_error_large),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = errorTitle,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = errorText,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The secondary button is shown only when an action for it is given
        if (secondaryButtonAction != null) {
            SecondaryButton(
                onClick = secondaryButtonAction,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = secondaryButtonText)
            }

            // This 8 dp gap sits inside the condition, so without a secondary button no extra
            // space is added before the primary button.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The primary label always comes from the shared try-again string; callers can change only
        // its action.
        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(id = R.string.general_error_try_again))
        }
    }
}

/**
 * The Scaffold content lambda ignores its padding parameter, which is the lint warning this
 * suppression silences.
 */
@Preview(showBackground = true)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun GeneralErrorPreview() {
    SmartboxTheme {
        Scaffold {
            GeneralErrorScreen(tryAgain = {}, contactUs = {})
        }
    }
}

@Preview(showBackground = true)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun UnknownErrorPreview() {
    SmartboxTheme {
        Scaffold {
            UnknownErrorScreen(tryAgain = {}, contactUs = {})
        }
    }
}

@Preview(showBackground = true)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun InternetErrorPreview() {
    SmartboxTheme {
        Scaffold {
            // Positional arguments: the first lambda is tryAgain, the second is openSettings.
            ConnectionErrorScreen({}, {})
        }
    }
}

/**
 * A fixed 360 by 800 dp size makes the longer help text preview at a phone-like height.
 * This screen takes a single callback, unlike the two-callback error screens.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 800)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun GwOfflineErrorPreview() {
    SmartboxTheme {
        Scaffold {
            GatewayOfflineErrorScreen({})
        }
    }
}
