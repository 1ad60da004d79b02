package cz.o2.smartbox.phone.change.number.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.phone.change.R

/**
 * Holds the composable lambda once as a singleton so the phone number step reuses the same
 * instance instead of allocating it on every recomposition.
 */
object `ComposableSingletons$PhoneNumberStepKt` {
    /**
     * Content of the continue button shown by the phone number step.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.general_button_continue))
    }
}
