/*
 * Centres the element vertically in the parent; no horizontal link is set, so its horizontal
 * position is unconstrained.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.constraintlayout.compose.ConstrainScope

private object PlayerContentConstraint11 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
