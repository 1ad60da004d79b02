/*
 * Backs the menu screen with Compose view state and one-off view events. Two startup coroutines
 * run: one follows the current gateway and refreshes the model type, the Slovak flag and the
 * version text, and the other sets updateAvailable once. PIN setup runs in two steps: openSecurity
 * opens the CreatePin sheet, then confirmStep is called first with CreatePin and then with
 * ConfirmNewPin. The pin and pinToConfirm values are carried between those steps in the view
 * state.
 */
package cz.o2.smartbox.menu.main.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.menu.domain.LogoutUseCase
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.security.app.domain.SecurityRepository
import cz.o2.smartbox.update.AppUpdateUseCase
import cz.o2.smartbox.update.OpenStoreUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MenuViewModel(
    private val gatewayRepository: GatewayRepository,
    private val appInfoProvider: AppInfoProvider,
    private val observeOnGwChange: ObserveOnGwChangeUseCase.Observe,
    private val getAppUpdateState: AppUpdateUseCase.GetState,
    private val logoutUseCase: LogoutUseCase.Logout,
    private val securityRepository: SecurityRepository,
    private val openStoreUseCase: OpenStoreUseCase.OpenStore,
    private val _viewState: MutableState<MenuViewState> = mutableStateOf(MenuViewState())
) : BaseComposeViewModel<MenuViewEvent, MenuViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            // Each gateway id the observer delivers starts its own collector. A null gateway falls
            // back to SMARTBOX_V1 and a non-Slovak box. screenState becomes CONTENT only here, on
            // a gateway emission.
            observeOnGwChange { gatewayId ->
                viewModelScope.launch {
                    gatewayRepository.observeGateway(gatewayId).collect {
                        _viewState.value = _viewState.value.copy(
                            screenState = ScreenState.CONTENT,
                            gatewayModelType = it?.model ?: GatewayModelType.SMARTBOX_V1,
                            appVersion = "${appInfoProvider.versionName} (${appInfoProvider.versionCode})",
                            isSlovakBox = it?.isSlovakBox ?: false
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // ForceNew and any NotifyNew both count as an update being available.
            val updateAvailable = when (getAppUpdateState.invoke()) {
                AppUpdateUseCase.Result.ForceNew,
                is AppUpdateUseCase.Result.NotifyNew -> true
                AppUpdateUseCase.Result.UpToDate -> false
            }
            _viewState.value = _viewState.value.copy(updateAvailable = updateAvailable)
        }
    }

    /**
     * Compares the new entry with the pin saved by createPinDone. On a match, the pin is stored,
     * then HideKeyboard and CloseSheet are sent, and OpenSecurityScreen follows 500 ms later. On a
     * mismatch, the entry is cleared and pinError is set, while pinToConfirm and the sheet stay as
     * they are.
     */
    private fun confirmNewPinDone() {
        val pin = _viewState.value.pin
        if (pin == _viewState.value.pinToConfirm) {
            securityRepository.setPin(pin)

            viewModelScope.launch {
                _viewState.value = _viewState.value.copy(
                    pin = "",
                    pinError = false
                )
                _viewEvent.send(MenuViewEvent.HideKeyboard)
                _viewEvent.send(MenuViewEvent.CloseSheet)
                delay(500)
                _viewEvent.send(MenuViewEvent.OpenSecurityScreen)
            }
        } else {
            _viewState.value = _viewState.value.copy(
                pin = "",
                pinError = true
            )
        }
    }

    /**
     * First step: a typed "1234" moves to pinToConfirm and the field is cleared for the
     * confirmation entry.
     */
    private fun createPinDone() {
        val pin = _viewState.value.pin
        _viewState.value = _viewState.value.copy(
            pinToConfirm = pin,
            pin = "",
            sheet = MenuSheet.ConfirmNewPin
        )
    }

    fun clearPin() {
        _viewState.value = _viewState.value.copy(pin = "", pinError = false)
    }

    fun confirmLogout() {
        viewModelScope.launch {
            logoutUseCase()
        }
    }

    /**
     * Sheets other than CreatePin and ConfirmNewPin are ignored.
     */
    fun confirmStep(sheet: MenuSheet) {
        when (sheet) {
            MenuSheet.CreatePin -> {
                createPinDone()
            }
            MenuSheet.ConfirmNewPin -> {
                confirmNewPinDone()
            }
            else -> {}
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun logoutDialog() {
        _viewState.value = _viewState.value.copy(
            dialog = MenuDialog.LogoutConfirm
        )
    }

    fun onPinChanged(pin: String) {
        // Accept digits only, keeping at most four of them
        if (pin.matches(Regex("\\d*"))) {
            // The regex also matches an empty string, so clearing the field is accepted. Input
            // with any non-digit leaves the state unchanged. For example, "12345" becomes "1234".
            _viewState.value = _viewState.value.copy(pin = pin.take(4).trim(), pinError = false)
        }
    }

    fun openSecurity() {
        viewModelScope.launch {
            // The sheet is set to CreatePin before OpenSheet is sent, so the opened sheet starts
            // PIN creation.
            if (securityRepository.securityEnabled()) {
                _viewEvent.send(MenuViewEvent.OpenSecurityScreen)
            } else {
                _viewState.value = _viewState.value.copy(
                    sheet = MenuSheet.CreatePin
                )
                _viewEvent.send(MenuViewEvent.OpenSheet)
            }
        }
    }

    fun openStore(context: Context) {
        viewModelScope.launch {
            // Only the Error result is reported; any other result sends no event.
            if (openStoreUseCase(context) == OpenStoreUseCase.Result.Error) {
                _viewEvent.send(MenuViewEvent.OpenStoreError)
            }
        }
    }
}
