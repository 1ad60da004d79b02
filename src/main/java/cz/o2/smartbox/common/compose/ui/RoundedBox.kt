package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.LocalExtraColors

/**
 * A `RoundedBox` component is rectangular container with rounded corners. It draws a 1 dp colored border.
 * @param modifier Modifier to be applied to the layout.
 * @param background The background color. Use [Color.Transparent] to have no color.
 * @param border The color of the border drawn around the box.
 * @param content The content of the box.
 */
@Composable
fun RoundedBox(
    modifier: Modifier = Modifier,
    background: Color = Color.White,
    border: Color = LocalExtraColors.current.borderColor,
    content: @Composable () -> Unit
) {
    // The shape comes from the theme's medium shapes, so the corner radius changes with the theme.
    // The border is always drawn at 1 dp; a transparent border color hides it but still lets the
    // Surface apply the stroke. Surface also clips content to the shape.
    Surface(
        modifier,
        shape = MaterialTheme.shapes.medium,
        color = background,
        border = BorderStroke(1.dp, border),
        content = content
    )
}
