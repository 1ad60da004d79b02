package cz.o2.smartbox.login.otp.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Keeps the text field in the center of its parent
 */
internal class FieldConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            constrainAs.parent.start
        )
        constrainAs.end.linkTo(
            constrainAs.parent.end
        )
        constrainAs.top.linkTo(
            constrainAs.parent.top
        )
        constrainAs.bottom.linkTo(
            constrainAs.parent.bottom
        )

        // Wrap-content in both axes, so the four links to the parent edges center the field
        // instead of stretching it.
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
