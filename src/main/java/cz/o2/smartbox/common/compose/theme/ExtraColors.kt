/*
 * Supplies colors outside the Material palette, each defaulting to a theme color; the scrim is
 * Steel at 95% opacity.
 */
package cz.o2.smartbox.common.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class ExtraColors(
    val borderColor: Color = Steel10,
    val overlayColor: Color = White90,
    val offColor: Color = OffColor,
    val scrimColor: Color = Steel.copy(alpha = 0.95f),
)
