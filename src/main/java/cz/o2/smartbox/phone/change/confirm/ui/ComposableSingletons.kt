package cz.o2.smartbox.phone.change.confirm.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.phone.change.R

internal object ComposableSingletons {

    /**
     * Holds the button contents as singletons so each lambda is created once and reused across
     * recompositions.
     */
    object ConfirmChangeStep {

        /**
         * Content of the code retry button.
         */
        internal var lambda_1: @Composable RowScope.() -> Unit = {
            // Only the text is passed, so the button text uses default styling.
            Text(stringResource(R.string.menu_user_phone_number_change_code_retry_button))
        }

        /**
         * Content of the phone number correction button.
         */
        internal var lambda_2: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.menu_user_phone_number_change_correct_button))
        }
    }

}
