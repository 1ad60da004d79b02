/*
 * Draws a round check indicator whose fill and border colours follow the enabled and selected
 * flags, with a centred check mark drawn only when selected.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SteelSoft

@Composable
fun CircleCheckBox(
    selected: Boolean,
    modifier: Modifier = Modifier,
    selectedColor: Color = MaterialTheme.colors.primary,
    enabled: Boolean = true,
    size: Dp = 32.dp,
) {
    val backgroundColor: Color
    val borderColor: Color
    // Disabled is tested first, so it overrides selection and gives a solid grey circle; the check
    // mark below still appears if selected is true.
    if (!enabled) {
        backgroundColor = SteelSoft
        borderColor = SteelSoft
    } else if (selected) {
        backgroundColor = selectedColor
        borderColor = selectedColor
    } else {
        backgroundColor = Color.Transparent
        // Unselected and enabled leaves the circle hollow, showing only the theme's border colour.
        borderColor = LocalExtraColors.current.borderColor
    }
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor),
    ) {
        // The Box size sets the circle's diameter, since the Surface wraps its content and clips
        // it to the circle shape.
        Box(
            Modifier.size(size),
            contentAlignment = Alignment.Center,
        ) {
            if (selected) {
                Icon(
                    imageVector = Icons.Sharp.Check,
                    contentDescription = null,
                    modifier = Modifier.size(size - size / 4),
                    tint = MaterialTheme.colors.onPrimary,
                )
            }
        }
    }
}
