/*
 * Holds one stored composable lambda that stacks two MotionSensorContent calls vertically in a
 * Column, both given the same long name and temperature text.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import cz.o2.smartbox.iot.R

internal object `ComposableSingletons$MotionKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Column {
            MotionSensorContent(
                "Motion sensor has really long name and overflows",
                true,
                true,
                "22.3\u00b0C",
                R.drawable.ic_battery_low_vertical,
                {}
            )
            // Differs from the call above only in the second argument, false instead of true, and
            // in passing null rather than a drawable resource.
            MotionSensorContent(
                "Motion sensor has really long name and overflows",
                false,
                true,
                "22.3\u00b0C",
                null,
                {}
            )
        }
    }
}
