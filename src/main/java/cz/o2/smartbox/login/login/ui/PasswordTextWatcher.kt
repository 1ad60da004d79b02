/*
 * Sends the password field's full text to onTextChange after each edit, read through safeText
 * instead of the nullable Editable argument.
 */
package cz.o2.smartbox.login.login.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PasswordTextWatcher(
    private val onTextChange: (String) -> Unit,
    private val editText: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = onTextChange(editText.safeText)
}
