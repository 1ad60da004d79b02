/*
 * Collects dimmer level changes and passes each one to the view model's set-level use case. Each
 * known failure becomes a dialog in the view model's shared view state.
 */
package cz.o2.smartbox.smarthome.viewmodel

import cz.o2.smartbox.iot.domain.DimmerLevel
import cz.o2.smartbox.iot.domain.DimmerUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class SmarthomeViewModelDimmerCollector(
    private val viewModel: SmarthomeViewModel
) : FlowCollector<DimmerLevel> {

    // Sets the dimmer level and shows the matching error dialog when it fails
    override suspend fun emit(value: DimmerLevel) {
        // The use case runs once for each emitted level, and any result not matched below leaves
        // the view state untouched.
        when (val result = viewModel.setLevelUseCase(value.deviceId, value.level)) {
            is DimmerUseCase.Result.Error.MissingService -> {
                // Each branch copies the current state and replaces only the dialog, so other
                // fields are kept and any dialog already shown is overwritten.
                viewModel._viewState.value = viewModel._viewState.value.copy(
                    dialog = SmarthomeDialog.MissingService(result.serviceName)
                )
            }

            DimmerUseCase.Result.Error.Connection -> {
                viewModel._viewState.value = viewModel._viewState.value.copy(
                    dialog = SmarthomeDialog.ConnectionError
                )
            }

            DimmerUseCase.Result.Error.Unknown -> {
                viewModel._viewState.value = viewModel._viewState.value.copy(
                    dialog = SmarthomeDialog.UnknownError
                )
            }

            DimmerUseCase.Result.Error.GatewayOffline -> {
                viewModel._viewState.value = viewModel._viewState.value.copy(
                    dialog = SmarthomeDialog.GatewayOfflineError
                )
            }

            else -> Unit
        }
    }
}
