package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.iot.R

/**
 * Holds a fixed composable lambda that stacks LockContent variants, one per row, so each LockState
 * can be compared side by side.
 */
internal object `ComposableSingletons$LockKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Column {
            // Every row reuses the same overlong name so text overflow is exercised in each state.
            LockContent(
                "Lock sensor has really long name and overflows",
                true,
                true,
                LockState.OPEN,
                R.drawable.ic_battery_low_vertical,
                {},
                {},
                {}
            )
            LockContent(
                "Lock sensor has really long name and overflows",
                true,
                true,
                LockState.LOADING,
                R.drawable.ic_battery_low_vertical,
                {},
                {},
                {}
            )
            // The only lock row passing null for the drawable, covering the case without that
            // icon.
            LockContent(
                "Lock sensor has really long name and overflows",
                true,
                true,
                LockState.CLOSED,
                null,
                {},
                {},
                {}
            )
            LockContent(
                "Lock sensor has really long name and overflows",
                true,
                true,
                LockState.ERROR,
                R.drawable.ic_battery_low_vertical,
                {},
                {},
                {}
            )
            // Differs from the first row only in the third argument being false.
            LockContent(
                "Lock sensor has really long name and overflows",
                true,
                false,
                LockState.OPEN,
                R.drawable.ic_battery_low_vertical,
                {},
                {},
                {}
            )
        }
    }
}
