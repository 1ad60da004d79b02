/*
 * Lays out campaign cards in a single horizontally scrollable row with 20dp side padding and an
 * 8dp gap between cards. For each card, the string that Campaign passes to onClick is forwarded to
 * open, and its close event is forwarded to close. A custom layout step lets the scrolling content
 * measure wider than its parent.
 */
package cz.o2.smartbox.campaign.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.core.db.model.CampaignModel

@Composable
fun CampaignRow(
    campaigns: List<CampaignModel>, open: (url: String) -> Unit, close: (CampaignModel) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // measures the content 40dp wider than the incoming max width
            .layout { measurable, constraints ->
                val placeable = measurable.measure(
                    constraints = constraints.copy(
                        maxWidth = constraints.maxWidth + 40.dp.roundToPx()
                    )
                )
                // The reported width comes from the wider measurement. For example, with a parent
                // max width of 360px at density 2, 40dp becomes 80px, so the content may measure
                // up to 440px.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        campaigns.forEachIndexed { index, it ->
            Campaign(
                campaignModel = it,
                onClick = { open(it) },
                close = { close(it) })

            // A spacer goes only between cards, so n cards get n−1 gaps, and an empty list gives
            // an empty row.
            if (index != campaigns.lastIndex) {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
