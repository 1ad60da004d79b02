/*
 * Keeps a shared composable lambda that lays out three DayButton calls side by side in a Row, all
 * for DayEnum.MON but each in a different selected and enabled state.
 */
package cz.o2.smartbox.rules.detail.ui.param

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.enums.DayEnum

@Suppress("ComposableLambdaParameterNaming")
object ComposableSingletonsParamCommonKt {
    internal var lambda_1: @Composable () -> Unit = {
        Row {
            // The states run unselected and enabled, selected and enabled, then selected and
            // disabled; selected is a constant and every callback is empty, so taps never change
            // what is shown.
            DayButton(
                dayEnum = DayEnum.MON,
                selected = false,
                enabled = true,
                onSelectChanged = { }
            )
            DayButton(
                dayEnum = DayEnum.MON,
                selected = true,
                enabled = true,
                onSelectChanged = { }
            )
            DayButton(
                dayEnum = DayEnum.MON,
                selected = true,
                enabled = false,
                onSelectChanged = { }
            )
        }
    }
}
