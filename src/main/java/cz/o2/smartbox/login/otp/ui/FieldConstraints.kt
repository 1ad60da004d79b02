/*
 * Constraint block that links all four edges to the parent and sizes the element to its content,
 * so the opposing links balance it in both axes. OtpFieldContent creates a new instance for each
 * constrainAs call.
 */
package cz.o2.smartbox.login.otp.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Keeps the text field in the center of its parent
 */
internal class FieldConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            scope.parent.start
        )
        scope.end.linkTo(
            scope.parent.end
        )
        scope.top.linkTo(
            scope.parent.top
        )
        scope.bottom.linkTo(
            scope.parent.bottom
        )

        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
