package cz.o2.smartbox.pair.device.name.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.pair.device.R

/**
 * Composable lambdas kept as single shared instances instead of being rebuilt on every
 * recomposition.
 */
internal object NameDeviceScreenComposables {
    // Content of the continue button
    internal val continueButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.general_button_continue))
    }

    // Scaffold content showing the name form with no device and an ignoring name callback
    internal val nameDeviceScaffoldContent: @Composable (PaddingValues) -> Unit = {
        Column {
            // Passing null and an empty callback renders the form with no device type and ignores
            // any entered name.
            NameDeviceContent(null) {}
        }
    }

    /**
     * A bare scaffold around that static content, with no top bar or actions.
     */
    internal val nameDeviceScaffold: @Composable () -> Unit = {
        Scaffold(content = nameDeviceScaffoldContent)
    }
}
