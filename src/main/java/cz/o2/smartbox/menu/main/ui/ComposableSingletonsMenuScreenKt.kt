package cz.o2.smartbox.menu.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.menu.R
import cz.o2.smartbox.menu.main.viewmodel.MenuViewState

/**
 * Holds Compose lambdas as single shared instances, so they are created once rather than on every
 * recomposition.
 */
object ComposableSingletonsMenuScreenKt {
    
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.menu_logout_confirmation_button),
        )
    }
    
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_button_cancel),
        )
    }
    
    internal val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.menu_logout_confirmation_text),
        )
    }
    
    internal val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.menu_stickers_buy),
        )
    }
    
    /**
     * The Scaffold's inner padding is ignored, so the column is not inset by any bars.
     */
    internal val lambda5: @Composable (PaddingValues) -> Unit = {
        Column {
            // Placeholder state for a preview-style render: twelve no-op callbacks, so taps do
            // nothing. If MenuContent gains or loses a callback parameter, this positional list
            // must change to match.
            MenuContent(this, MenuViewState(
                type = GatewayModelType.SMARTBOX_V2,
                appVersion = "1.0.0",
            ), {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {})
        }
    }
    
    /**
     * Wraps the placeholder menu in a Scaffold.
     */
    internal val lambda6: @Composable () -> Unit = {
        Scaffold(content = lambda5)
    }
    
}
