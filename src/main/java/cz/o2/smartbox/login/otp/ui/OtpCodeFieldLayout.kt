/*
 * Renders a six-cell code entry: an invisible BasicTextField from OtpFieldContent takes keyboard
 * input, while a Row draws each character of code in its own cell. The text comes only from code,
 * so each composition builds a fresh TextFieldValue. Typed text goes back out through updateCode,
 * and the caller is expected to pass the new code in on the next composition. After composition a
 * side effect requests focus for the hidden field so keyboard input reaches it.
 */
package cz.o2.smartbox.login.otp.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cz.o2.smartbox.common.compose.theme.LocalExtraColors

private val FIELD_SIZE: Dp
    @Composable get() = 52.dp

private val FIELD_WIDTH: Dp = 320.dp

internal class OtpCodeFieldLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val code: String,
    private val focusRequester: FocusRequester,
    private val updateCode: (String) -> Unit,
    private val dirty: Int,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val constraintLayoutScope = this@OtpCodeFieldLayout.scope
        val fieldRef = constraintLayoutScope.createRef()
        // The caret always sits after the last character; for "123" this is TextRange(3). Because
        // the value is rebuilt on every composition, any caret the user moves elsewhere is reset
        // there.
        val selection = TextRange(code.length)
        val value = TextFieldValue(
            text = this@OtpCodeFieldLayout.code,
            selection = selection
        )
        val hiddenColor = Color.Unspecified
        // Unspecified colors for the handle and background keep selection visuals from showing on
        // the hidden field.
        val selectionColors = TextSelectionColors(
            handleColor = hiddenColor,
            backgroundColor = hiddenColor
        )
        // The provider wraps only the text field, so the selection colors do not reach the visible
        // Row.
        CompositionLocalProvider(
            LocalTextSelectionColors provides selectionColors,
            content = OtpFieldContent(constraintLayoutScope, focusRequester, fieldRef, value, updateCode, dirty)
        )
        Row(
            modifier = Modifier.height(FIELD_SIZE).widthIn(max = FIELD_WIDTH),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cell count is fixed at six whatever the code length. For code "12" the cells
            // read "1", "2", "_", "", "", "", and characters after index 5 are never drawn.
            for (index in 0 until 6) {
                // The first empty position shows an underscore as the cursor
                val placeholder = if (index == code.length) "_" else ""
                Text(
                    text = code.getOrNull(index)?.toString() ?: placeholder,
                    modifier = Modifier.weight(1f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = MaterialTheme.colors.onBackground)
                )
                // Dividers go only between cells, which gives five dividers for six cells.
                if (index != 5) {
                    Divider(
                        modifier = Modifier.fillMaxHeight().width(1.dp),
                        color = LocalExtraColors.current.borderColor
                    )
                }
            }
        }
        // remember keyed on focusRequester reuses one action instance. SideEffect still runs after
        // every successful composition, so focus is requested again on each recomposition.
        SideEffect(remember(focusRequester) { RequestFocusAction(focusRequester) })
    }
}
