/*
 * Two Material alert dialogs built from string resources: one shows a message with a single OK
 * button, the other reports that a named service is missing and offers to open services or close.
 * In both, the dialog's dismiss request runs the same callback as a button.
 */
package cz.o2.smartbox.common.compose.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.common.R

/**
 * Has no title slot, so the message is the only body text.
 */
@Composable
fun InformationDialog(
    message: String,
    onOkClick: () -> Unit,
) {
    // Back press or an outside tap also calls onOkClick, so the caller cannot tell dismissal from
    // OK.
    AlertDialog(
        onDismissRequest = onOkClick,
        confirmButton = {
            TextButton(
                onClick = onOkClick,
            ) {
                // Every argument but the text keeps its default
                Text(text = stringResource(id = R.string.smarthome_pairing_ok_action))
            }
        },
        text = {
            Text(
                text = message,
            )
        },
    )
}

/**
 * The serviceName argument fills the placeholder in the description string resource.
 */
@Composable
fun MissingServiceDialog(
    serviceName: String,
    openServices: () -> Unit,
    close: () -> Unit,
) {
    // Back press or an outside tap runs close, never openServices.
    AlertDialog(
        onDismissRequest = close,
        confirmButton = {
            TextButton(
                onClick = openServices,
            ) {
                // Every argument but the text keeps its default
                Text(text = stringResource(id = R.string.smarthome_missing_package_confirm_button))
            }
        },
        dismissButton = {
            TextButton(
                onClick = close,
            ) {
                // Every argument but the text keeps its default
                Text(text = stringResource(id = R.string.smarthome_missing_package_cancel_button))
            }
        },
        title = {
            // Every argument but the text keeps its default
            Text(text = stringResource(id = R.string.smarthome_missing_package_title))
        },
        text = {
            val description = stringResource(id = R.string.smarthome_missing_package_text, serviceName)
            Text(text = description)
        },
    )
}
