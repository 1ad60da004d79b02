/*
 * Keeps a composable lambda in a field so that it is created once and the same instance is reused
 * each time it is read, which gives the login confirmation button a steady label slot.
 */
package cz.o2.smartbox.phone.change.login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.phone.change.R

internal object ComposableSingletons {

    internal object ConfirmLoginStep {

        // Label content of the login confirmation button
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.menu_user_phone_number_change_login_button))
        }
    }

}
