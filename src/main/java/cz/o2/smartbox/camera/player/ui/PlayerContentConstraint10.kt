/*
 * Places the element at the parent's top-start corner, inset 20 dp from both the start and top
 * edges.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object PlayerContentConstraint10 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 20.dp)
            top.linkTo(parent.top, 20.dp)
        }
    }
}
