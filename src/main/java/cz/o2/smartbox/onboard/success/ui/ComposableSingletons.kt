/*
 * Holds composable lambdas as fields so each is created once. Two are button labels read from
 * string resources, and two build a preview that wraps the success content in a Scaffold.
 */
package cz.o2.smartbox.onboard.success.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.onboard.R

object ComposableSingletons {
    internal val connectWifiButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboarding_wifi_success_connect_wifi))
    }

    internal val finishButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboarding_wifi_success_finish))
    }

    // Success content with a sample access point and no-op callbacks
    internal val previewScaffoldContent: @Composable (PaddingValues) -> Unit = {
        WifiSuccessContent(accessPoint(), {}, {}, {})
    }

    /**
     * The Scaffold passes its inner PaddingValues to previewScaffoldContent as the screen body.
     */
    internal val previewContent: @Composable () -> Unit = {
        Scaffold(content = previewScaffoldContent)
    }
}
