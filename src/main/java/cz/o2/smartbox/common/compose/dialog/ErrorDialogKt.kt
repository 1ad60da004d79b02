package cz.o2.smartbox.common.compose.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.common.R

/**
 * Shows an error; a null title passes no title slot. Without onRetry the only button is Close,
 * with it Try again confirms and Close dismisses.
 */
@Composable
fun ErrorDialog(
    title: String? = null,
    message: String,
    onDismiss: () -> Unit,
    onRetry: (() -> Unit)? = null,
) {
    // Back press or an outside tap calls onDismiss, like the Close button.
    if (onRetry == null) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    // Every argument but the text keeps its default
                    Text(text = stringResource(id = R.string.general_button_close))
                }
            },
            title = title?.let { { Text(text = title) } },
            text = { Text(text = message) },
        )
    } else {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onRetry) {
                    // Every argument but the text keeps its default
                    Text(text = stringResource(id = R.string.general_button_try_again))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    // Every argument but the text keeps its default
                    Text(text = stringResource(id = R.string.general_button_close))
                }
            },
            title = title?.let { { Text(text = title) } },
            text = { Text(text = message) },
        )
    }
}

@Composable
fun ConnectionErrorDialog(onDismiss: () -> Unit, onRetry: (() -> Unit)? = null) {
    ErrorDialog(
        title = stringResource(id = R.string.general_error_no_connection),
        message = stringResource(id = R.string.general_error_no_connection_subtitle),
        onDismiss = onDismiss,
        onRetry = onRetry,
    )
}

@Composable
fun GatewayOfflineErrorDialog(onDismiss: () -> Unit, onRetry: (() -> Unit)? = null) {
    ErrorDialog(
        title = stringResource(id = R.string.general_error_gateway_offline_title),
        message = stringResource(id = R.string.general_error_gateway_offline_text),
        onDismiss = onDismiss,
        onRetry = onRetry,
    )
}

@Composable
fun RequestErrorDialog(onDismiss: () -> Unit, onRetry: (() -> Unit)? = null) {
    ErrorDialog(
        title = stringResource(id = R.string.general_error_request_title),
        message = stringResource(id = R.string.general_error_request_text),
        onDismiss = onDismiss,
        onRetry = onRetry,
    )
}

@Composable
fun UnknownErrorDialog(onDismiss: () -> Unit, onRetry: (() -> Unit)? = null) {
    ErrorDialog(
        title = stringResource(id = R.string.general_error_unknown_title),
        message = stringResource(id = R.string.general_error_unknown_text),
        onDismiss = onDismiss,
        onRetry = onRetry,
    )
}
