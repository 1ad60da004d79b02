package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/**
 * PrimaryIcon is an Image composable which renders a painter tinted with the `onSurface` color.
 *
 * @param painter A [Painter] to draw
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content.
 * Defaults to empty [Modifier].
 */
@Composable
fun PrimaryIcon(
    painter: Painter,
    modifier: Modifier = Modifier
) {
    // The null content description marks the icon as decorative, so accessibility services skip
    // it. The tint replaces every painted color with onSurface, so multicolor painters render as
    // one color.
    Image(
        painter,
        null,
        modifier,
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
    )
}
