/*
 * Copies a given string to the Compose clipboard as an AnnotatedString, then confirms the copy
 * with a short toast.
 */
package cz.o2.smartbox.network.main.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import cz.o2.smartbox.network.R

internal class CopyToClipboardAction(private val clipboardManager: ClipboardManager, private val context: Context) : (String) -> Unit {
    override fun invoke(text: String) {
        clipboardManager.setText(AnnotatedString(text))
        // The toast appears after every call, with no check on the text.
        Toast.makeText(context, R.string.general_info_copied, Toast.LENGTH_SHORT).show()
    }
}
