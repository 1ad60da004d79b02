/*
 * Drives the advanced network screen: it loads LAN port settings and the TV mode from the gateway,
 * changes single ports, the TV mode and smart wifi, and fetches a one-time code for a bottom
 * sheet. All screen data sits in one MutableState holding a view state that each method replaces
 * through copy, while opening the sheet goes out as a view event. Construction starts observing
 * smart wifi and runs the first load. changePort and selectO2TvMode compare against and rebuild
 * from the lanPortsSettings that loadFromApi stores. Every action runs in viewModelScope, so it
 * stops when the ViewModel is cleared.
 */
package cz.o2.smartbox.network.advanced.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.domain.LanPortsSettingsUseCase
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.network.domain.OtpUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.network.entity.PortSetting
import cz.o2.smartbox.network.entity.getAffectedPorts
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The state holder is a constructor parameter with a default, and the base class receives that
 * same instance as viewState, so a caller can supply its own MutableState.
 */
internal class AdvancedNetworkViewModel(
    private val gatewayRepository: GatewayRepository,
    private val networkRepository: NetworkRepository,
    private val getLanPortsStatus: LanPortsSettingsUseCase.Get,
    private val setO2TvMode: LanPortsSettingsUseCase.SetO2TvMode,
    private val setLanPortStatus: LanPortsSettingsUseCase.SetPort,
    private val otpUseCase: OtpUseCase.Get,
    private val setSmartWifi: SmartWifiUseCase.Set,
    private val _viewState: MutableState<AdvancedNetworkViewState> = mutableStateOf(AdvancedNetworkViewState()),
) : BaseComposeViewModel<AdvancedNetworkViewEvent, AdvancedNetworkViewState>(
        viewState = _viewState,
    ) {
    init {
        viewModelScope.launch {
            // Any emission other than true, null included, shows smart wifi as off. Each emission
            // overwrites smartWifiState, so it can replace a Loading or Error state set by
            // switchSmartWifi.
            networkRepository.observeSmartWifi().collect {
                _viewState.value = _viewState.value.copy(smartWifiState = SmartWifiState.Idle(it == true))
            }
        }
        // Runs after the collector is launched, so both work in parallel from construction on.
        loadFromApi()
    }

    /**
     * The port's status moves from LOADING to SUCCESS or ERROR, then back to IDLE two seconds
     * later. The stored setting changes only on success. For example, if setting port 3 to O2TV
     * fails, port 3 keeps its old setting, shows ERROR, and returns to IDLE after 2000 ms.
     */
    fun changePort(
        portNumber: Int,
        portSetting: PortSetting,
    ) {
        // Don't do anything when the setting didn't change
        if (viewState.value.lanPortsSettings[portNumber] == portSetting) return

        viewModelScope.launch {
            _viewState.value =
                _viewState.value.copy(
                    lanPortsStatus = viewState.value.lanPortsStatus.update { this[portNumber] = InputStatus.LOADING },
                )
            val result =
                setLanPortStatus(
                    portNumber = portNumber,
                    portSetting = portSetting,
                )
            // Any result other than Success is treated as an error for this port.
            if (result == LanPortsSettingsUseCase.SetPort.Result.Success) {
                _viewState.value =
                    _viewState.value.copy(
                        lanPortsSettings = viewState.value.lanPortsSettings.update { this[portNumber] = portSetting },
                        lanPortsStatus = viewState.value.lanPortsStatus.update { this[portNumber] = InputStatus.SUCCESS },
                    )
            } else {
                _viewState.value =
                    _viewState.value.copy(
                        lanPortsStatus = viewState.value.lanPortsStatus.update { this[portNumber] = InputStatus.ERROR },
                    )
            }

            // reset to idle after a while
            viewModelScope.launch {
                // This separate coroutine resets only this port's status, never its setting.
                delay(2000)
                _viewState.value =
                    _viewState.value.copy(
                        lanPortsStatus = viewState.value.lanPortsStatus.update { this[portNumber] = InputStatus.IDLE },
                    )
            }
        }
    }

    /**
     * Clears whichever error dialog selectO2TvMode set.
     */
    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * Sets the whole screen to LOADING, then maps the result to CONTENT or one of three error
     * states. Only on success are the port settings and the TV mode replaced, so after an error
     * the previous values stay in the state.
     */
    fun loadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.LOADING)

            when (val result = getLanPortsStatus()) {
                is LanPortsSettingsUseCase.Get.Result.Success -> {
                    _viewState.value =
                        _viewState.value.copy(
                            screenState = ScreenStateWithErrors.CONTENT,
                            lanPortsSettings = result.status,
                            o2TvMode = result.o2TvMode,
                        )
                }

                LanPortsSettingsUseCase.Get.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.NO_CONNECTION)
                }

                LanPortsSettingsUseCase.Get.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.GATEWAY_OFFLINE)
                }

                LanPortsSettingsUseCase.Get.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.UNKNOWN_ERROR)
                }
            }
            // Runs after every outcome, errors included. A gateway with a null model is treated as
            // SMARTBOX_V1.
            _viewState.value =
                _viewState.value.copy(gatewayModelType = gatewayRepository.getCurrentGateway().model ?: GatewayModelType.SMARTBOX_V1)
        }
    }

    /**
     * reloadOtpSheet launches its own coroutine and is not awaited. The event is therefore sent
     * without waiting for the code, and the opened sheet follows otpSheet as it moves from Loading
     * to Content or Error.
     */
    fun openOtpSheet() {
        viewModelScope.launch {
            reloadOtpSheet()
            _viewEvent.send(AdvancedNetworkViewEvent.OpenOtpSheet)
        }
    }

    /**
     * Shows Loading first, then either the code or an error made of a title and a text string
     * chosen by the error kind.
     */
    fun reloadOtpSheet() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(otpSheet = OtpSheet.Loading)
            when (val result = otpUseCase()) {
                is OtpUseCase.Result.Success -> {
                    _viewState.value = _viewState.value.copy(otpSheet = OtpSheet.Content(result.otpCode))
                }

                OtpUseCase.Result.Error.Connection -> {
                    _viewState.value =
                        _viewState.value.copy(
                            otpSheet =
                                OtpSheet.Error(
                                    errorTitleId = R.string.general_error_no_connection,
                                    errorTextId = R.string.general_error_no_connection_subtitle,
                                ),
                        )
                }

                OtpUseCase.Result.Error.GatewayOffline -> {
                    _viewState.value =
                        _viewState.value.copy(
                            otpSheet =
                                OtpSheet.Error(
                                    errorTitleId = R.string.general_error_gateway_offline_title,
                                    errorTextId = R.string.general_error_gateway_offline_text,
                                ),
                        )
                }

                OtpUseCase.Result.Error.Unknown -> {
                    _viewState.value =
                        _viewState.value.copy(
                            otpSheet =
                                OtpSheet.Error(
                                    errorTitleId = R.string.general_error_unknown_title,
                                    errorTextId = R.string.general_error_unknown_text,
                                ),
                        )
                }
            }
        }
    }

    /**
     * Selecting the mode that is already active does nothing. While the request runs, the whole
     * screen shows LOADING.
     */
    fun selectO2TvMode(o2TvMode: O2TvMode) {
        if (viewState.value.o2TvMode == o2TvMode) {
            return
        }

        viewModelScope.launch {
            _viewState.value = viewState.value.copy(screenState = ScreenStateWithErrors.LOADING)

            val ports = viewState.value.lanPortsSettings
            // Builds the port map the new mode needs. Ports the mode affects become O2TV, ports
            // that were O2TV but are no longer affected fall back to INTERNET, and all others keep
            // their setting. For example, if the mode affects port 4 and port 1 was O2TV, port 4
            // becomes O2TV, port 1 becomes INTERNET, and port 2 stays as it was.
            val newSettings =
                ports.update {
                    for (portNumber in ports.range) {
                        var portSetting = ports[portNumber]
                        if (o2TvMode.getAffectedPorts().contains(portNumber)) {
                            portSetting = PortSetting.O2TV
                        } else if (portSetting == PortSetting.O2TV) {
                            portSetting = PortSetting.INTERNET
                        }
                        set(portNumber, portSetting)
                    }
                }

            // The ports and the mode are sent together. Only on Success does the state take the
            // new map and mode; on failure both keep their old values and a dialog is shown
            // instead.
            when (setO2TvMode(o2TvMode, newSettings)) {
                LanPortsSettingsUseCase.SetO2TvMode.Result.Success -> _viewState.value =
                    _viewState.value.copy(
                        lanPortsSettings = newSettings,
                        o2TvMode = o2TvMode,
                    )

                LanPortsSettingsUseCase.SetO2TvMode.Result.Error.Connection -> _viewState.value =
                    _viewState.value.copy(
                        dialog = AdvancedNetworkDialog.ConnectionError,
                    )

                LanPortsSettingsUseCase.SetO2TvMode.Result.Error.GatewayOffline -> _viewState.value =
                    _viewState.value.copy(
                        dialog = AdvancedNetworkDialog.GatewayOfflineError,
                    )

                else -> _viewState.value =
                    _viewState.value.copy(
                        dialog = AdvancedNetworkDialog.UnknownError,
                    )
            }
            // The screen returns to CONTENT after every outcome, so an error is shown only through
            // the dialog.
            _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.CONTENT)
        }
    }

    /**
     * Loading and Error carry !enable, the value before the switch, so the control keeps showing
     * its old position until the use case reports Success.
     */
    fun switchSmartWifi(enable: Boolean) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(smartWifiState = SmartWifiState.Loading(state = !enable))
            when (setSmartWifi(enable)) {
                SmartWifiUseCase.Set.Result.Success -> _viewState.value =
                    _viewState.value.copy(
                        smartWifiState = SmartWifiState.Idle(state = enable),
                    )

                else ->
                    _viewState.value =
                        _viewState.value.copy(
                            smartWifiState = SmartWifiState.Error(state = !enable),
                        )
            }
        }
    }
}
