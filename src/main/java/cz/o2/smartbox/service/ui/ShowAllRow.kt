/*
 * Composable full-width row with an arrow icon and a localized show-all label, where a tap
 * anywhere on the row runs the supplied expand callback.
 */
package cz.o2.smartbox.service.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.compose.ui.PrimaryIcon

@Composable
fun ShowAllRow(expand: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = expand
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow icon is fixed at 18 dp and is vertically centered against the 11 sp label
        // beside it.
        PrimaryIcon(painterResource(cz.o2.smartbox.service.R.drawable.ic_arrow_right), Modifier.size(18.dp))
        Text(
            stringResource(cz.o2.smartbox.service.R.string.menu_services_legal_footer_show_all),
            color = MaterialTheme.colors.onSurface,
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
    }
}
