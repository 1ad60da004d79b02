/*
 * Keeps two composable lambdas as shared values: a Text with the continue string for a RowScope,
 * and WifiSetupContent fed empty strings, zeros, false, the House icon and no-op callbacks.
 */
package cz.o2.smartbox.onboard.wifi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.onboard.R

/**
 * Object properties are created once, so each caller reuses the same lambda instance.
 */
internal object ComposableSingletons {
    // Label of the continue button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_button_continue),
        )
    }

    // Setup content filled with empty values
    internal val lambda2: @Composable () -> Unit = {
        WifiSetupContent(
            "",
            0,
            "",
            0,
            false,
            BoxIconType.House,
            { },
            { },
            { },
            { },
        )
    }
}
