/*
 * Drives the Wi-Fi setup onboarding screen. Name and password edits are validated into a shared
 * Compose state, and runSetup then performs onboarding and applies the new access point.
 * Validation results are kept as error codes in WifiSetupViewState, and valid is true only when
 * both codes are zero. The setup coroutine runs onboarding first, then stores and sends the access
 * point, waits four seconds and emits Success. A failure in either step becomes a WifiSetupError,
 * which is shown as a dialog.
 */
package cz.o2.smartbox.onboard.wifi.viewmodel

import androidx.lifecycle.viewModelScope

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.WifiUtil
import cz.o2.smartbox.network.domain.SetAccessPointsUseCase
import cz.o2.smartbox.onboard.domain.AccessPointUseCase
import cz.o2.smartbox.onboard.domain.OnBoardUseCase
import cz.o2.smartbox.repo.GatewayRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The state holder is a defaulted constructor parameter, so the same MutableState is handed to the
 * base class and written by this class.
 */
class WifiSetupViewModel(
    private val setSmartWifiAccessPoint: SetAccessPointsUseCase.SetSmartWifiPair,
    private val runOnboardingSetup: OnBoardUseCase.Setup,
    private val setCurrentAccessPoint: AccessPointUseCase.SetCurrent,
    private val gatewayRepository: GatewayRepository,
    private val _viewState: MutableState<WifiSetupViewState> = mutableStateOf(WifiSetupViewState()),
) : BaseComposeViewModel<WifiSetupViewEvent, WifiSetupViewState>(viewState = _viewState) {

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(wifiSetupDialog = null)
    }

    fun selectIcon(boxIconType: BoxIconType) {
        _viewState.value = _viewState.value.copy(icon = boxIconType)
    }

    fun updateName(name: String) {
        WifiUtil.getSsidError(name).let {
            // Validity joins the new name error with the stored password error, so a correct name
            // still gives valid false while passwordError is nonzero.
            val valid = it == 0 && viewState.value.passwordError == 0
            _viewState.value = _viewState.value.copy(
                name = name,
                nameError = it,
                valid = valid,
            )
        }
    }

    fun updatePassword(password: String) {
        // The password is checked against WPA2-Personal, the same security type that updateWifi
        // sends.
        WifiUtil.getPasswordError(password, "WPA2-Personal").let {
            val valid = it == 0 && viewState.value.nameError == 0
            _viewState.value = _viewState.value.copy(
                password = password,
                passwordError = it,
                valid = valid,
            )
        }
    }

    fun runSetup() {
        // Any open dialog is cleared first, so neither a retry nor an early return for invalid
        // input leaves an old error showing.
        dismissDialog()
        if (!viewState.value.valid) {
            return
        }
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            try {
                val boxIconType = viewState.value.icon
                val name = viewState.value.name
                val password = viewState.value.password
                // Onboarding must succeed before the access point is applied, because a thrown
                // WifiSetupError skips updateWifi, the delay and the Success event.
                runSetup(name, boxIconType)
                updateWifi(name, password)
                delay(4000)
                _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
                _viewEvent.send(WifiSetupViewEvent.Success)
            } catch (e: WifiSetupError) {
                when (e) {
                    WifiSetupError.ConnectionError -> _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        wifiSetupDialog = WifiSetupDialog.ConnectionError,
                    )
                    WifiSetupError.UnknownError -> _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        wifiSetupDialog = WifiSetupDialog.UnknownError,
                    )
                    else -> Unit
                }
            }
        }
    }

    private suspend fun runSetup(name: String, boxIconType: BoxIconType) {
        // NoConnection maps to ConnectionError, and every other non-success result maps to
        // UnknownError.
        when (runOnboardingSetup.invoke(name, boxIconType)) {
            OnBoardUseCase.Result.Success -> Unit
            OnBoardUseCase.Result.Error.NoConnection -> throw WifiSetupError.ConnectionError
            else -> throw WifiSetupError.UnknownError
        }
    }

    private suspend fun updateWifi(name: String, password: String) {
        val gatewayId = gatewayRepository.getCurrentGatewayId()
        // Builds a 2.4 GHz WPA2-Personal access point on "wl0" for the current gateway, using the
        // entered name and password.
        AccessPointModel(
            gatewayId,
            NetworkType.Wifi24,
            "wl0",
            name,
            true,
            true,
            false,
            "WPA2-Personal",
            Password(password),
        ).let {
            // This runs before the send, so it still takes effect when the send result leads to
            // UnknownError.
            setCurrentAccessPoint.invoke(it)
            // A lost connection while applying the new Wi-Fi settings is not treated as a failure
            when (setSmartWifiAccessPoint.invoke(it)) {
                SetAccessPointsUseCase.Result.Success -> Unit
                SetAccessPointsUseCase.Result.Error.Connection -> Unit
                else -> throw WifiSetupError.UnknownError
            }
        }
    }
}
