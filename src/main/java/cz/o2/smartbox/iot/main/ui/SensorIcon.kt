/*
 * Draws a 36 dp sensor icon with an optional status dot over its bottom-start corner.
 * ConstraintLayout pins both the icon and the dot to the parent's start edge, the icon at the top
 * and the dot at the bottom, so they overlap. When dotColor is null, no dot is drawn.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cz.o2.smartbox.common.compose.ui.PrimaryIcon

@Composable
fun SensorIcon(
    iconId: Int,
    dotColor: Color?,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        val (icon, dot) = createRefs()

        PrimaryIcon(
            painter = painterResource(id = iconId),
            modifier = Modifier
                .size(36.dp)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        )

        // Status dot in the bottom start corner; colour changes are animated
        if (dotColor != null) {
            // The outer 13 dp circle takes the background colour and forms a ring around the 7 dp
            // coloured dot, separating it from the icon beneath: (13 - 7) / 2 leaves 3 dp of ring
            // on each side.
            Card(
                shape = CircleShape,
                backgroundColor = MaterialTheme.colors.background,
                modifier = Modifier
                    .size(13.dp)
                    .constrainAs(dot) {
                        // The 1 dp margin lifts the dot slightly above the layout's bottom edge.
                        bottom.linkTo(parent.bottom, 1.dp)
                        start.linkTo(parent.start)
                    }
            ) {
                Box {
                    val color by animateColorAsState(dotColor)
                    Card(
                        shape = CircleShape,
                        backgroundColor = color,
                        modifier = Modifier
                            .size(7.dp)
                            .align(Alignment.Center),
                    ) {
                    }
                }
            }
        }
    }
}
