/*
 * Places the player label in the parent's top-end corner, 10 dp down from the top and 20 dp in
 * from the end.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val PlayerLabelConstraints = {
    constraints: ConstrainScope ->
    with(constraints) {
        end.linkTo(parent.end, margin = 20.dp)
        top.linkTo(parent.top, margin = 10.dp)
    }
}
