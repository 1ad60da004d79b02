/*
 * Holds fixed composable lambdas for the EULA screen: two identical rows pairing a right arrow
 * icon with the show-all text, two rows holding only the continue or cancel text, and a Scaffold
 * whose body draws EulaContent. Each value is built once when the object is first used.
 */
package cz.o2.smartbox.onboard.eula.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.onboard.R
import cz.o2.smartbox.onboard.eula.viewmodel.EulaViewState

internal object ComposableSingletons {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        PrimaryIcon(painterResource(id = R.drawable.ic_arrow_right))
        Text(stringResource(id = R.string.eula_show_all))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        PrimaryIcon(painterResource(id = R.drawable.ic_arrow_right))
        Text(stringResource(id = R.string.eula_show_all))
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.general_button_continue))
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.general_button_cancel))
    }

    /**
     * The padding from Scaffold is ignored. EulaContent gets a fresh default EulaViewState and
     * five empty callbacks, so any action it fires does nothing.
     */
    internal val lambda_5: @Composable (PaddingValues) -> Unit = {
        EulaContent(EulaViewState(), {}, {}, {}, {}, {})
    }

    /**
     * lambda_5 is read only when this lambda runs, so it is set by then.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Scaffold(content = lambda_5)
    }
}
