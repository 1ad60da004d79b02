package cz.o2.smartbox.menu.general.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.menu.R

/**
 * Holds the button labels as stored lambdas, so each recomposition reuses one instance rather than
 * allocating new ones.
 */
object ComposableSingletonsGeneralSettingsScreenKt {

    // Label of the restart button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.menu_general_reboot),
        )
    }

    // Label of the factory reset button
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.menu_general_factory_reset),
        )
    }
}
