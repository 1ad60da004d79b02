/*
 * Pins the player controls 24 dp below the parent's top and centres them horizontally between its
 * start and end edges.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val PlayerControlsConstraints = {
    constraints: ConstrainScope ->
    with(constraints) {
        top.linkTo(parent.top, margin = 24.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
