/*
 * Adapts the text field's change callback to updateCode by passing on the text alone and dropping
 * the selection and composition ranges.
 */
package cz.o2.smartbox.login.otp.ui

import androidx.compose.ui.text.input.TextFieldValue

internal class UpdateCodeOnChange(private val updateCode: (String) -> Unit) :
    (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        updateCode(value.text)
    }
}
