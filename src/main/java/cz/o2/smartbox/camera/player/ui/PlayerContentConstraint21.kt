/*
 * Centres the element vertically and aligns its start with the guideLeft anchor; with no end link,
 * it sits just right of that guideline.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

private class PlayerContentConstraint21(private val guideLeft: VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(guideLeft)
        }
    }
}
