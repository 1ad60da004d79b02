/*
 * Centres the element vertically and aligns its end with the guideRight anchor; with no start
 * link, it sits just left of that guideline.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

private class PlayerContentConstraint20(private val guideRight: VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(guideRight)
        }
    }
}
