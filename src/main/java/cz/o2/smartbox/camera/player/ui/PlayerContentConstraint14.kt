/*
 * Centres the element vertically and pins its end 24 dp inside the parent's end edge; no start
 * link is set.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object PlayerContentConstraint14 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, margin = 24.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
