package cz.o2.smartbox.smarthome.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.iot.R

/** Shared composable lambda instances used by the smarthome screen. */
internal object `ComposableSingletons$SmarthomeScreenKt` {
    // Screen title with bottom padding.
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            stringResource(R.string.smarthome_title), Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.body1,
        )
    }

    // Fixed-size spacer.
    internal var lambda_2: @Composable () -> Unit = {
        // Both spacers use 24f, so changing one without the other makes the gaps around
        // the devices title uneven.
        Spacer(Modifier.height(24.dp))
    }

    // Devices section title.
    internal var lambda_3: @Composable () -> Unit = {
        Text(stringResource(R.string.smarthome_devices_title), style = MaterialTheme.typography.body2)
    }

    // Fixed-size spacer.
    internal var lambda_4: @Composable () -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
