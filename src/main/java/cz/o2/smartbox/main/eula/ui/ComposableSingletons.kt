/*
 * Keeps composable lambdas as object fields, so each is created once and then reused: two button
 * labels for the new EULA screen, and a Scaffold whose content shows EulaContent.
 */
package cz.o2.smartbox.main.eula.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.main.R

public object ComposableSingletons {

    // Content of the primary (accept) button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.eula_new_button_accept))
    }

    // Content of the secondary (close) button
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.eula_new_button_close))
    }

    /**
     * The Scaffold's padding is ignored, and both EulaContent callbacks do nothing.
     */
    internal val lambda_3: @Composable (PaddingValues) -> Unit = {
        EulaContent({ }, { })
    }

    internal val lambda_4: @Composable () -> Unit = {
        Scaffold(content = lambda_3)
    }
}
