/*
 * Places a composable in the vertical gap below an icon reference and above a text reference,
 * centred horizontally in the parent.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ThermostatContentIconTextConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val textRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(iconRef.bottom)
        // Because it is bounded on both sides, the item is centred vertically in that gap.
        bottom.linkTo(textRef.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
