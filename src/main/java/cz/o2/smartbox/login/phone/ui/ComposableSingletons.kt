/*
 * Holds composable lambdas as object fields, so each is created once and the same instance is
 * reused on every composition. The two button labels read their text from string resources, and
 * the preview renders the phone screen with the number kept in remembered state. The preview's
 * number callback passes the current number and the new input to reformatPhoneNumber and stores
 * the result, so the field shows the reformatted value after recomposition.
 */
package cz.o2.smartbox.login.phone.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.login.LoginConstants
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.util.reformatPhoneNumber

object ComposableSingletons {
    /**
     * The RowScope receiver lets this lambda fill a row-scoped content slot, as button content
     * does.
     */
    internal val sendButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.register_phone_send_button))
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_button_cancel))
    }

    // Phone screen content with a locally held number and no-op callbacks
    internal val phoneScreenContentPreview: @Composable () -> Unit = {
        var number by remember { mutableStateOf("") }
        PhoneScreenContent(
            LoginConstants.COUNTRY_CZ,
            number,
            true,
            false,
            { number = reformatPhoneNumber(number, it) },
            {},
            {},
            emptyList(),
            "",
            {},
            {}
        )
    }
}
