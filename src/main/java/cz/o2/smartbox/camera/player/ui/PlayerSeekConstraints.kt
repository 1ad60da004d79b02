/*
 * Docks the seek element to the parent's bottom edge and stretches it across the parent's full
 * width.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val PlayerSeekConstraints = {
    constraints: ConstrainScope ->
    with(constraints) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // Without fillToConstraints the width would wrap its content and be centred between the
        // start and end links.
        width = Dimension.fillToConstraints
    }
}
