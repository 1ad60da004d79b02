/*
 * Draws a 14 dp filled circle in the given color, animating from its previous color whenever
 * dotColor changes.
 */
package cz.o2.smartbox.network.lte.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LteIconDot(dotColor: Color) {
    Box {
        // Returns an interpolated color on each recomposition until it reaches the new dotColor,
        // so color changes fade instead of jumping.
        val color by animateColorAsState(dotColor)

        Surface(
            modifier = Modifier
                .size(14.dp)
                .align(Alignment.Center),
            shape = CircleShape,
            color = color,
            content = {}
        )
    }
}
