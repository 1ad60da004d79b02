package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.common.R

/**
 * Each value is built once and shared, so these lambdas must not capture changing state.
 */
internal object `ComposableSingletons$GeneralErrorScreenKt` {
    /**
     * lambda_1 and lambda_2 render the same retry label from string resources, so the text follows
     * the device locale.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_button_try_again))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_button_try_again))
    }

    /**
     * Scaffold padding is ignored, and both callbacks are no-ops, so the buttons do nothing here.
     */
    internal val lambda_3: @Composable (PaddingValues) -> Unit = { _ ->
        GeneralErrorScreen({ }, { })
    }

    internal val lambda_4: @Composable () -> Unit = {
        Scaffold(
            content = lambda_3,
        )
    }

    internal val lambda_5: @Composable (PaddingValues) -> Unit = { _ ->
        ConnectionErrorScreen({ }, { })
    }

    internal val lambda_6: @Composable () -> Unit = {
        Scaffold(
            content = lambda_5,
        )
    }

    /**
     * This screen takes a single callback, unlike the two-callback error screens.
     */
    internal val lambda_7: @Composable (PaddingValues) -> Unit = { _ ->
        GatewayOfflineErrorScreen({ })
    }

    internal val lambda_8: @Composable () -> Unit = {
        Scaffold(
            content = lambda_7,
        )
    }

    internal val lambda_9: @Composable (PaddingValues) -> Unit = { _ ->
        UnknownErrorScreen({ }, { })
    }

    internal val lambda_10: @Composable () -> Unit = {
        Scaffold(
            content = lambda_9,
        )
    }
}
