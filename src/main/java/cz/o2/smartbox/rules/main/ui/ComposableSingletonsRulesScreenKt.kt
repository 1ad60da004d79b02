package cz.o2.smartbox.rules.main.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.rules.R

/**
 * The lambda is built once and reused, so it holds no state. The count argument is fixed at 0
 * here.
 */
internal object ComposableSingletonsRulesScreenKt {

    // Label of the primary button that shows all rules
    val showAllButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.smarthome_rules_show_all, 0))
    }
}
