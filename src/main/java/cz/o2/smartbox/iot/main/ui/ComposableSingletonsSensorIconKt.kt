package cz.o2.smartbox.iot.main.ui

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SensorIconKt` {
    /**
     * Empty lambda that emits nothing; composing it draws no UI.
     */
    internal val lambda_1: @Composable () -> Unit = {}
}
