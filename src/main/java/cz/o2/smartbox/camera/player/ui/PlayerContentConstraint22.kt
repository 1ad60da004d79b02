/*
 * Centres the element in the parent on both axes; unlike the fill variant it sets no dimensions,
 * so it keeps its own size.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.constraintlayout.compose.ConstrainScope

private object PlayerContentConstraint22 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
