/*
 * Shows a four-cell PIN entry whose value belongs to the caller. Each keyboard edit on the hidden
 * field is reported through updateCode, and the visible row redraws from code, so typing only
 * shows once the caller feeds the new text back. Focus is requested in a DisposableEffect keyed on
 * shouldBeFocused, which runs after composition, once the requester is attached to the field.
 */
package cz.o2.smartbox.security.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.ui.RoundedBox

/**
 * code is not trimmed or length-checked here, and characters past index 3 are passed on but not
 * drawn; KeyboardType.Number only chooses the keyboard and does not filter the text.
 */
@Composable
fun PinField(
    code: String,
    shouldBeFocused: Boolean,
    updateCode: (String) -> Unit,
    modifier: Modifier = Modifier,
    hidePin: Boolean = false,
) {
    // remember keeps one FocusRequester across recompositions, so the modifier and the effect
    // below refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        RoundedBox {
            ConstraintLayout {
                val (outlinedField, boxRow) = createRefs()
                // Invisible field that takes the keyboard input; the digits are drawn by the row below
                CompositionLocalProvider(
                    LocalTextSelectionColors provides TextSelectionColors(Color.Transparent, Color.Transparent)
                ) {
                    // The selection is rebuilt at the end of code on every recomposition, so the
                    // cursor always sits after the last character; for "12" it is TextRange(2),
                    // and edits append or delete from the end.
                    BasicTextField(
                        value = TextFieldValue(code, TextRange(code.length)),
                        onValueChange = {
                            updateCode(it.text)
                        },

                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .constrainAs(outlinedField) {
                                // Stretching the field over the whole ConstraintLayout makes the
                                // entire box its input area, while its size comes from the digit
                                // row.
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                width = Dimension.fillToConstraints
                                height = Dimension.fillToConstraints
                            },
                        textStyle = TextStyle(color = Color.Transparent),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        cursorBrush = SolidColor(Color.Transparent),
                    )
                }
                // Pinned top-start and declared after the field, so it is drawn over it; its 52dp
                // height and at most 220dp width set the size of the box.
                Row(
                    modifier = Modifier
                        .height(52.dp)
                        .widthIn(max = 220.dp)
                        .constrainAs(boxRow) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (i in 0..3) {
                        // Only the cell at index code.length gets an underscore, so "12" draws
                        // "1", "2", "_" and an empty cell; with four or more characters no
                        // underscore appears.
                        val underscore = if (i == code.length) "_" else ""
                        val charAt = code.getOrNull(i)
                        // With hidePin, existing characters become "*", and positions past the end
                        // of code fall back to the underscore or the empty string.
                        val text = (if (charAt == null) null else charAt.toString()).let {
                            if(it != null && hidePin) "*" else it
                        }?:underscore
                        Text(
                            text = text,
                            modifier = Modifier.weight(1f),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                            )
                        )
                        // Dividers go only between cells, giving three for the four cells.
                        if (i != 3) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(1.dp),
                                color = LocalExtraColors.current.borderColor,
                            )
                        }
                    }
                }
            }
        }
    }
    // Runs again only when shouldBeFocused changes; turning it false does not clear focus, and
    // there is nothing to release on dispose.
    DisposableEffect(shouldBeFocused) {
        if (shouldBeFocused) focusRequester.requestFocus()
        onDispose {}
    }
}
