/*
 * Fetches an OTP code for a suspended gateway and exposes it as sheet state: Loading, Content with
 * the code, or Error with a pair of string resources. openOtpSheet starts a reload and then tells
 * the screen to show the sheet, while reloadOtpSheet alone can be called again to retry. Every
 * write goes to _viewState, the same MutableState handed to the base class, and copies the
 * previous value.
 */
package cz.o2.smartbox.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.advanced.viewmodel.OtpSheet
import cz.o2.smartbox.network.domain.OtpUseCase
import kotlinx.coroutines.launch

/**
 * The default state can be replaced through the constructor; since that instance is passed to the
 * base class, observers see every write.
 */
class SuspendedGatewayViewModel (
    private val otpUseCase: OtpUseCase.Get,
    private val _viewState: MutableState<SuspendedGatewayViewState> = mutableStateOf(SuspendedGatewayViewState()),
) : BaseComposeViewModel<SuspendedGatewayViewEvent, SuspendedGatewayViewState>(viewState = _viewState) {

    /**
     * reloadOtpSheet launches its own coroutine and does not wait for the result, so OpenOtpSheet
     * can be sent before the request finishes and the sheet may open in Loading.
     */
    fun openOtpSheet() {
        viewModelScope.launch {
            reloadOtpSheet()
            _viewEvent.send(SuspendedGatewayViewEvent.OpenOtpSheet)
        }
    }



    fun reloadOtpSheet() {
        viewModelScope.launch {
            // Loading is set first, so a retry after an error clears the old message while the
            // request runs.
            _viewState.value = _viewState.value.copy(
                otpSheet = OtpSheet.Loading
            )
            val result = otpUseCase()
            // Success is matched by type because it carries otpCode; the error cases are compared
            // with ==.
            if (result is OtpUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(
                    otpSheet = OtpSheet.Content(result.otpCode)
                )
            } else if (result == OtpUseCase.Result.Error.Connection) {
                _viewState.value = _viewState.value.copy(
                    otpSheet = OtpSheet.Error(
                        R.string.general_error_no_connection,
                        R.string.general_error_no_connection_subtitle,
                    )
                )
            } else if (result == OtpUseCase.Result.Error.GatewayOffline) {
                _viewState.value = _viewState.value.copy(
                    otpSheet = OtpSheet.Error(
                        R.string.general_error_gateway_offline_title,
                        R.string.general_error_gateway_offline_text,
                    )
                )
            } else if (result == OtpUseCase.Result.Error.Unknown) {
                _viewState.value = _viewState.value.copy(
                    otpSheet = OtpSheet.Error(
                        R.string.general_error_unknown_title,
                        R.string.general_error_unknown_text,
                    )
                )
            }
        }
    }
}
