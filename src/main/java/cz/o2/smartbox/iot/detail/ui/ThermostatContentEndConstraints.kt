/*
 * Pins a composable 20 dp above the parent's bottom edge.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ThermostatContentEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom, margin = 20.dp)
        // Linking both start and end to the parent centres it horizontally.
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
