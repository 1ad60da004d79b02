/*
 * Draws the invisible input field behind the digit cells. It is centered by FieldConstraints
 * inside the ConstraintLayout and bound to the shared focus requester, so RequestFocusAction can
 * focus it. It opens a numeric keyboard with a Done action and sends the text of every edit to
 * updateCode. The displayed value comes from the caller, so the field shows only what the caller
 * passes in.
 */
package cz.o2.smartbox.login.otp.ui

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class OtpFieldContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val focusRequester: FocusRequester,
    private val fieldRef: ConstrainedLayoutReference,
    private val value: TextFieldValue,
    private val updateCode: (String) -> Unit,
    private val dirty: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Transparent text and cursor color hide the field's own rendering, so only the digit
        // boxes are seen.
        val textColor = Color.Transparent
        val cursorBrush = SolidColor(textColor)
        val textStyle = TextStyle(color = textColor)
        // constrainAs is a member of ConstraintLayoutScope, so the modifier has to be built inside
        // that scope.
        val modifier = constraintLayoutScope.run {
            // The focusRequester modifier ties the shared requester to this field. The focus
            // request made after composition targets whatever carries this modifier.
            Modifier.focusRequester(this@OtpFieldContent.focusRequester).constrainAs(
                this@OtpFieldContent.fieldRef,
                FieldConstraints()
            )
        }
        // KeyboardType.Number only chooses the keyboard layout. The text that reaches updateCode
        // is not filtered here.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
        val content = this@OtpFieldContent.value
        // Keyed on updateCode, so the same callback instance survives recompositions until
        // updateCode itself changes.
        val onValueChange = remember(updateCode) { UpdateCodeOnChange(updateCode) }
        BasicTextField(
            value = content,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            cursorBrush = cursorBrush
        )
    }
}
