/*
 * Links all four edges to the parent and fills to constraints both ways, so the element covers the
 * whole parent; without fillToConstraints it would be centred at its own size.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object PlayerContentConstraint1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
