/*
 * Shows a Material alert dialog that asks the user to confirm a message, with localized yes and no
 * buttons. Nothing here hides the dialog; it stays up while the caller keeps composing it.
 */
package cz.o2.smartbox.common.compose.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.common.R

@Composable
fun ConfirmationDialog(
    title: String? = null,
    message: String,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
) {
    // Dismissing by back press or an outside tap calls onNoClick, the same as pressing no. A null
    // title leaves the title slot empty instead of showing blank text.
    AlertDialog(
        onDismissRequest = onNoClick,
        confirmButton = {
            TextButton(
                onClick = onYesClick,
                // Every argument but the text keeps its default
                content = { Text(text = stringResource(id = R.string.yes)) },
            )
        },
        dismissButton = {
            TextButton(
                onClick = onNoClick,
                // Every argument but the text keeps its default
                content = { Text(text = stringResource(id = R.string.no)) },
            )
        },
        title = title?.let { { Text(text = title) } },
        text = { Text(text = message) },
    )
}
