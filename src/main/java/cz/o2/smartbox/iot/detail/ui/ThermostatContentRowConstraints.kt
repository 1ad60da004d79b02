/*
 * Centres a composable in its parent on both axes by linking all four of its edges to the parent's
 * edges.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ThermostatContentRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
