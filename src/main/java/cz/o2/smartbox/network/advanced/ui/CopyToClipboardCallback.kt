/*
 * Copies a string to the Compose clipboard and then shows a short toast, packaged as a (String)
 * function object for UI callbacks.
 */
package cz.o2.smartbox.network.advanced.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import cz.o2.smartbox.network.R

internal class CopyToClipboardCallback(
    private val clipboardManager: ClipboardManager,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Plain text is wrapped in an AnnotatedString because the Compose clipboard takes that
        // type.
        clipboardManager.setText(
            annotatedString = AnnotatedString(text),
        )
        Toast.makeText(context, R.string.general_info_copied, Toast.LENGTH_SHORT).show()
    }
}
