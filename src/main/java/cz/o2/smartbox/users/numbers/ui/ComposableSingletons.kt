package cz.o2.smartbox.users.numbers.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.common.extensions.toSp
import cz.o2.smartbox.users.R

/**
 * Each lambda is a single shared instance, so passing one as a slot keeps the same reference
 * across recompositions.
 */
internal object `ComposableSingletons$PhoneNumbersScreenKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.menu_user_phone_numbers_add,
            ),
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.menu_user_phone_numbers_add,
            ),
        )
    }

    /**
     * The remove label uses a fixed 11 sp size, smaller than the add labels in this file.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.general_button_remove,
            ),
            fontSize = 11.toSp(),
        )
    }

    /**
     * Fills the content view with two fixed numbers and no-op callbacks, so the list renders with
     * nothing wired to it.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Column {
            PhoneNumbersContent(
                listOf("123456789", "987654321"),
                {},
                {},
            )
        }
    }

    /**
     * Shows the empty state with a no-op callback.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Column {
            PhoneNumbersEmpty(
                {},
            )
        }
    }
}
