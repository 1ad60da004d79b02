/*
 * Pins the end 36 dp inside the parent's end and the top 44 dp below middleRef's bottom, so the
 * vertical position follows wherever middleRef is laid out.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PlayerContentConstraint18(private val middleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, margin = 36.dp)
            top.linkTo(middleRef.bottom, margin = 44.dp)
        }
    }
}
