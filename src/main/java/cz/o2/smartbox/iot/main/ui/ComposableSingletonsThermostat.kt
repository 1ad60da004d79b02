package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holder for composable lambdas that capture nothing, created once and reused.
 */
@Suppress(names = ["ObjectPropertyName"])
internal object ComposableSingletonsThermostat {
  internal val lambda_1: @Composable RowScope.() -> Unit = ThermostatComposable1

  internal val lambda_2: @Composable () -> Unit = ThermostatLambda2
}
