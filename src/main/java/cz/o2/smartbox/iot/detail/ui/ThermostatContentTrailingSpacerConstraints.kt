/*
 * Constrains a composable to the span between the bottom of the given spacer and the parent's
 * bottom, centring it there and horizontally.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ThermostatContentTrailingSpacerConstraints(private val spacerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(spacerRef.bottom)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
