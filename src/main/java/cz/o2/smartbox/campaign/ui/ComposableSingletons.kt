/*
 * Holds composable lambdas as properties of a single object, so each lambda is one shared
 * instance. lambda2 puts lambda1 inside a Scaffold. lambda1 shows one Campaign card built from
 * fixed sample data with empty callbacks. cancelButtonContent renders the cancel label inside a
 * RowScope, such as a button's content.
 */
package cz.o2.smartbox.campaign.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.campaign.R
import cz.o2.smartbox.core.db.model.CampaignModel

/*
    Composable lambdas kept as single shared instances.
 */
internal object ComposableSingletons {
    /**
     * This ignores the PaddingValues that Scaffold supplies and uses a fixed 16dp padding instead.
     */
    val lambda1: @Composable (PaddingValues) -> Unit = { _ ->
        Column(modifier = Modifier.padding(16.dp)) {
            Campaign(
                campaignModel = CampaignModel(
                    campaignId = 1,
                    gatewayId = "",
                    title = "Title",
                    message = "Message",
                    link = "https://www.google.com",
                    null,
                    false
                ),
                onClick = {},
                close = {})
        }
    }

    /**
     * lambda1 is passed as Scaffold's content, so Scaffold's inner padding reaches lambda1, which
     * discards it.
     */
    val lambda2: @Composable () -> Unit = {
        Scaffold(content = lambda1)
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_button_cancel))
    }
}
