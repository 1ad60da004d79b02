package cz.o2.smartbox.login.login.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Forwards the field's full text on every edit, read through safeText rather than the Editable
 * argument, which may be null.
 */
class EmailTextWatcher(
    private val onTextChange: (String) -> Unit,
    private val editText: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Runs after the edit is applied, so the callback sees the final text.
        onTextChange(editText.safeText)
    }
}
