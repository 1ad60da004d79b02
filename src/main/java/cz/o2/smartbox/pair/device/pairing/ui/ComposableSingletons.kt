/*
 * Defines a composable lambda that lays out one row: a fixed 24dp Green check icon, a 16dp gap,
 * then Green text from a string resource, all vertically centred inside 16dp padding.
 */
package cz.o2.smartbox.pair.device.pairing.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.pair.device.R

/**
 * Row telling the user a device was found, with a Green check icon and text spanning the full
 * width.
 */
internal val lambda1: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text beside it.
        Icon(
            painter = painterResource(R.drawable.ic_check_circle),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Green,
        )
        // A fixed 16dp gap between icon and text, the same as the row's outer padding.
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1.0F) gives the text all width left after the 24dp icon and 16dp spacer, so long
        // strings wrap instead of pushing past the row.
        Text(
            text = stringResource(R.string.device_pair_found_device),
            modifier = Modifier.weight(1.0F),
            color = Green,
        )
    }
}
