/*
 * Constrains a composable to the span between the parent's top and the top of the given spacer,
 * centring it there and horizontally.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ThermostatContentSpacerConstraints(private val spacerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(spacerRef.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
