package cz.o2.smartbox.users.numbers.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.users.R

/**
 * Holds the add label as one shared lambda, so the sheet reuses the same instance on every
 * recomposition.
 */
internal object `ComposableSingletons$PhoneNumbersSheetKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.menu_user_phone_numbers_add,
            ),
        )
    }
}
