/*
 * Links all four sides to the parent with zero margins, so the state element is centred both
 * horizontally and vertically.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val PlayerStateConstraints = {
    constraints: ConstrainScope ->
    with(constraints) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top, margin = 0.dp)
        bottom.linkTo(parent.bottom, margin = 0.dp)
    }
}
