package cz.o2.smartbox.network.lte.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block for the LTE icon's status dot, pinned to the parent's top-end corner.
 */
internal val LteIconConstraints: ConstrainScope.() -> Unit = {
    // Links both anchors to the reference, keeping the default margins.
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}
