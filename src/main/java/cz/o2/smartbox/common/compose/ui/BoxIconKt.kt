/*
 * Draws a selectable 52 dp tile for a BoxIconType, made of a rounded border, a 24 dp tinted image
 * and the type's name. The caller owns the selection state: a tap only calls select, so selected
 * must change for the look to change.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.common.extensions.iconId

@Composable
fun BoxIcon(selected: Boolean, icon: BoxIconType, select: () -> Unit) {
    // The border and the icon tint share this color, which animates to secondaryVariant when
    // selected and back to the theme's extra border color otherwise.
    val animatedColor by animateColorAsState(
        if (selected) MaterialTheme.colors.secondaryVariant else LocalExtraColors.current.borderColor
    )

    Surface(
        shape = MaterialTheme.shapes.small,
        color = Color.Transparent,
        border = BorderStroke(1.dp, animatedColor),
    ) {
        Box(
            modifier = Modifier
                .size(52.dp)
                .clickable(onClick = select),
            contentAlignment = Alignment.Center
        ) {
            // The image has no content description, so the name text is the only label.
            Image(
                painter = painterResource(icon.iconId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(animatedColor)
            )
            // The name is drawn at 8 sp on one line, overlaid at the bottom of the same box as the
            // icon.
            Text(icon.name, Modifier.align(Alignment.BottomCenter), fontSize = 8.sp, maxLines = 1)
        }
    }
}
