package cz.o2.smartbox.common.compose.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * PrimaryText is a Text composable which renders a Text in the `onSurface` color with normal font weight.
 *
 * @param text The text to be displayed.
 * @param modifier [Modifier] to apply to this layout node.
 * @param fontSize The size of the glyphs. Unspecified by default.
 */
@Composable
fun PrimaryText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // The color and weight are fixed here, so callers cannot change them; only size and modifier
    // pass through. An unspecified fontSize falls back to the ambient text style's size.
    Text(
        text,
        modifier,
        fontSize = fontSize,
        color = MaterialTheme.colors.onSurface,
        fontWeight = FontWeight.Normal
    )
}
