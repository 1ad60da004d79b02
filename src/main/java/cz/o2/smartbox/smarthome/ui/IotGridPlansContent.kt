package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.iot.main.ui.Plans
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState

/**
 * Grid content that shows `Plans` for the active rules.
 */
internal class IotGridPlansContent(
    private val iotViewState: SmarthomeViewState,
    private val openPlans: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Plans(iotViewState.activeRules, openPlans)
    }
}
