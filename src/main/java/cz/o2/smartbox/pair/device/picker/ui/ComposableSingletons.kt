/*
 * Holds one shared composable lambda that shows the device pairing selection description as
 * centered text with 16 dp padding on every side, read from string resources.
 */
package cz.o2.smartbox.pair.device.picker.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.pair.device.R

internal object ComposableSingletons {
    /**
     * Because the text comes from stringResource, this lambda only works when invoked inside a
     * composition.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.device_pair_select_description),
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
        )
    }
}
