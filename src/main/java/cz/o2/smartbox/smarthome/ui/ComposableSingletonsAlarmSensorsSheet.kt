package cz.o2.smartbox.smarthome.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.iot.R

/** Shared composable lambda instances used by the alarm sensors sheet. */
internal object `ComposableSingletons$AlarmSensorsSheetKt` {
    // PrimaryButton label for the empty sensor list.
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.alarm_sensors_empty_buy))
    }

    // PrimaryButton save label.
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        // Same call shape as the empty-list label, so the two buttons differ only in the
        // string resource.
        Text(stringResource(R.string.general_button_save))
    }
}
