package cz.o2.smartbox.rules.detail.ui.param

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.enums.DayEnum

@Suppress("ComposableLambdaParameterNaming")
object `ComposableSingletons$ParamCommonKt` {
    /**
     * Shows the same day in three states side by side: unchecked and enabled, checked and enabled,
     * checked and disabled. The click handlers do nothing, so the states never change.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Row {
            DayButton(
                day = DayEnum.MON,
                checked = false,
                isEnabled = true,
                onClicked = { }
            )
            DayButton(
                day = DayEnum.MON,
                checked = true,
                isEnabled = true,
                onClicked = { }
            )
            DayButton(
                day = DayEnum.MON,
                checked = true,
                isEnabled = false,
                onClicked = { }
            )
        }
    }
}
