package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holder for composable lambdas that capture nothing, created once and reused.
 */
@Suppress(names = ["ObjectPropertyName", "UNCHECKED_CAST"])
internal object ComposableSingletonsThermostat {
  /**
   * The integer key must stay stable so Compose can match this lambda across recompositions.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1375334909, false, ThermostatLambda1) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Cast is needed because composableLambdaInstance returns a generic lambda type.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1191194241, false, ThermostatLambda2) as Function2<Composer, Int, Unit>
}
