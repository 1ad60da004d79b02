/*
 * Drives the general settings screen for the current gateway. It keeps one Compose state holding
 * the gateway's name, icon, firmware, MAC and serial number, plus an optional dialog, an optional
 * sheet and a loading flag. One-off navigation and sheet commands go out as view events. On
 * creation it starts mirroring the stored gateway into that state and requests fresh info. Reboot,
 * factory reset and the name/icon save each set LOADING, then turn the use-case result into an
 * event or an error dialog that records the failed action, then set CONTENT; retry re-runs that
 * recorded action.
 */
package cz.o2.smartbox.menu.general.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.common.usecase.GatewayUseCase
import cz.o2.smartbox.menu.domain.GatewayInfoUseCase
import cz.o2.smartbox.menu.domain.LogoutUseCase
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.launch

/**
 * The same MutableState is handed to the base class as viewState, so reads through viewState see
 * every write made here through _viewState.
 */
internal class GeneralSettingsViewModel(
    private val gatewayRepository: GatewayRepository,
    private val getGatewayInfoUseCase: GatewayInfoUseCase.Get,
    private val rebootUseCase: GatewayInfoUseCase.Reboot,
    private val factoryResetUseCase: GatewayInfoUseCase.Reset,
    private val setGatewayNameAndIconUseCase: GatewayUseCase.SetNameAndIcon,
    private val logoutUseCase: LogoutUseCase.Logout,
    private val _viewState: MutableState<GeneralSettingsViewState> = mutableStateOf(GeneralSettingsViewState()),
) : BaseComposeViewModel<GeneralSettingsViewEvent, GeneralSettingsViewState>(
    viewState = _viewState
) {

    init {
        viewModelScope.launch {
            // Runs for the whole lifetime of the scope. A null gateway emission is skipped, so the
            // last known fields stay shown. Each non-null emission overwrites name and icon,
            // including values just written by saveNameAndIcon.
            gatewayRepository
                .observeGateway(gatewayId = gatewayRepository.getCurrentGatewayId())
                .collect { gateway ->
                    gateway?.apply {
                        _viewState.value = _viewState.value.copy(
                            name = name,
                            icon = icon,
                            firmware = fwVersion,
                            mac = macAddress,
                            serialNumber = serialNumber,
                        )
                    }
                }
        }

        // Called after the collector is launched, because a successful load changes nothing here
        // directly; its data only arrives through the repository flow above.
        load()
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun factoryReset() {
        // Clears the reset confirmation before the request starts; a failed result then puts its
        // own error dialog in its place.
        dismissDialog()

        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)

            when (val result = factoryResetUseCase.invoke()) {
                is GatewayInfoUseCase.Reset.Result.Success -> {
                    // If other gateways remain, only this screen is left via PopScreen; otherwise
                    // the logout use case runs.
                    if (result.hasMoreGateways) {
                        _viewEvent.send(GeneralSettingsViewEvent.PopScreen)
                    } else {
                        logoutUseCase.invoke()
                    }
                }

                GatewayInfoUseCase.Reset.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.GatewayOffline(GeneralSettingsAction.FactoryReset)
                    )
                }

                GatewayInfoUseCase.Reset.Result.Error.NoConnection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.ConnectionError(GeneralSettingsAction.FactoryReset)
                    )
                }

                GatewayInfoUseCase.Reset.Result.Error.Request -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.RequestError(GeneralSettingsAction.FactoryReset)
                    )
                }

                GatewayInfoUseCase.Reset.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.UnknownError(GeneralSettingsAction.FactoryReset)
                    )
                }
            }

            // Reached after every branch, so the loading flag is always cleared, also after
            // PopScreen or logout.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun load() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // The result value is not kept, because only its type picks the dialog. Any result not
            // listed, such as a Request error, falls into else and shows UnknownError.
            when (getGatewayInfoUseCase.invoke()) {
                // No state change here; the collector started in init fills the fields once the
                // repository holds the new data.
                GatewayInfoUseCase.Result.Success -> {
                    // Data updated ViewState
                }
                GatewayInfoUseCase.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.GatewayOffline(GeneralSettingsAction.Load),
                    )
                }
                GatewayInfoUseCase.Result.Error.NoConnection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.ConnectionError(GeneralSettingsAction.Load),
                    )
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.UnknownError(GeneralSettingsAction.Load),
                    )
                }
            }
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    /**
     * The sheet is stored before OpenSheet is sent, so the UI finds its content in place when it
     * opens.
     */
    fun openAboutLocation() {
        _viewState.value = _viewState.value.copy(
            sheet = GeneralSettingsSheet.AboutLocation
        )
        viewModelScope.launch {
            _viewEvent.send(GeneralSettingsViewEvent.OpenSheet)
        }
    }

    fun openNameAndIconSheet() {
        // Takes a snapshot of the current name and icon. Later edits change only this sheet copy,
        // and the shown fields change only after a successful save.
        _viewState.value = _viewState.value.copy(
            sheet = GeneralSettingsSheet.NameAndIcon(
                name = viewState.value.name,
                icon = viewState.value.icon,
            )
        )
        viewModelScope.launch {
            _viewEvent.send(GeneralSettingsViewEvent.OpenSheet)
        }
    }

    fun reboot() {
        dismissDialog()

        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)

            when (rebootUseCase.invoke()) {
                GatewayInfoUseCase.Result.Success -> {
                    // Success shows no dialog; the UI is told through BoxIsRestarting instead.
                    _viewEvent.send(GeneralSettingsViewEvent.BoxIsRestarting)
                }

                GatewayInfoUseCase.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.GatewayOffline(GeneralSettingsAction.Reboot)
                    )
                }

                GatewayInfoUseCase.Result.Error.NoConnection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.ConnectionError(GeneralSettingsAction.Reboot)
                    )
                }

                GatewayInfoUseCase.Result.Error.Request -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.RequestError(GeneralSettingsAction.Reboot)
                    )
                }

                GatewayInfoUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.UnknownError(GeneralSettingsAction.Reboot)
                    )
                }
            }

            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun retry(generalSettingsAction: GeneralSettingsAction) {
        // Every retry clears the error dialog before re-running its action.
        dismissDialog()

        when (generalSettingsAction) {
            GeneralSettingsAction.Load -> {
                load()
            }

            GeneralSettingsAction.SaveNameAndIcon -> {

                // A retried save reuses the sheet still held in state, with any edits made in it.
                // If the sheet is null or another kind, nothing is sent.
                viewState.value
                    .let { it.sheet as? GeneralSettingsSheet.NameAndIcon }
                    ?.let { sheet -> saveNameAndIcon(sheet) }
            }

            GeneralSettingsAction.FactoryReset -> {
                factoryReset()
            }

            GeneralSettingsAction.Reboot -> {
                reboot()
            }
        }
    }

    fun saveNameAndIcon(sheet: GeneralSettingsSheet.NameAndIcon) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            when (
                setGatewayNameAndIconUseCase.invoke(
                    name = sheet.name,
                    icon = sheet.icon,
                )
            ) {
                GatewayUseCase.Result.Success -> {
                    // The new name and icon are written at once, without waiting for the
                    // repository flow, and only then is the sheet closed.
                    _viewState.value =
                        _viewState.value.copy(name = sheet.name, icon = sheet.icon)
                    _viewEvent.send(GeneralSettingsViewEvent.CloseSheet)
                }
                // On any error the sheet is left in state, so retry can resend exactly what the
                // user entered.
                GatewayUseCase.Result.Error.NoConnection ->
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.ConnectionError(GeneralSettingsAction.SaveNameAndIcon),
                    )
                GatewayUseCase.Result.Error.Request ->
                    _viewState.value = _viewState.value.copy(
                        dialog = GeneralSettingsDialog.RequestError(GeneralSettingsAction.SaveNameAndIcon),
                    )
                else -> _viewState.value =
                    _viewState.value.copy(dialog = GeneralSettingsDialog.UnknownError(GeneralSettingsAction.SaveNameAndIcon))
            }
            // Clears the loading flag after success and after every error branch alike.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun showResetConfirm() {
        // Only opens the confirmation dialog; the reset itself starts through factoryReset, which
        // dismisses this dialog again.
        _viewState.value = _viewState.value.copy(dialog = GeneralSettingsDialog.ResetConfirm)
    }

    fun showRestartConfirm() {
        // Only opens the confirmation dialog; the restart itself starts through reboot, which
        // dismisses this dialog again.
        _viewState.value = _viewState.value.copy(dialog = GeneralSettingsDialog.RestartConfirm)
    }

    fun updateIcon(icon: BoxIconType, sheet: GeneralSettingsSheet.NameAndIcon) {
        // The caller's sheet, not the stored one, is copied and replaces the sheet in state. For
        // example, sheet ("Home", A) with icon B becomes ("Home", B) while the shown icon stays A
        // until a save succeeds.
        _viewState.value = _viewState.value.copy(sheet = sheet.copy(icon = icon))
    }

    fun updateName(name: String, sheet: GeneralSettingsSheet.NameAndIcon) {
        // Same as updateIcon but for the name. Each keystroke yields a new sheet copy, and the
        // gateway fields stay untouched until saveNameAndIcon succeeds.
        _viewState.value = _viewState.value.copy(sheet = sheet.copy(name = name))
    }
}
