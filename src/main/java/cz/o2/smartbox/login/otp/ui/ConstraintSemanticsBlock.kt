/*
 * Semantics block that publishes the given ConstraintLayout Measurer as the designInfoProvider
 * property, so tooling that reads semantics can reach the layout's design information.
 */
package cz.o2.smartbox.login.otp.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintSemanticsBlock(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = this@ConstraintSemanticsBlock.measurer
    }
}
