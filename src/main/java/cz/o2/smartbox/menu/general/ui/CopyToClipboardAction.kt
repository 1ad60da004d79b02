/*
 * Copies a string to the Compose clipboard and confirms it with a short toast; its (String) ->
 * Unit shape fits the onCopy parameter of the copy actions.
 */
package cz.o2.smartbox.menu.general.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import cz.o2.smartbox.menu.R

internal class CopyToClipboardAction(
    private val clipboardManager: ClipboardManager,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The Compose ClipboardManager takes an AnnotatedString, so the plain text is wrapped
        // first.
        clipboardManager.setText(AnnotatedString(text))
        Toast.makeText(context, R.string.general_info_copied, Toast.LENGTH_SHORT).show()
    }
}
