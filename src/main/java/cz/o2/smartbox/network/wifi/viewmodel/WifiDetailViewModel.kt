/*
 * Backs a Wi-Fi network detail screen: it loads the 2.4 GHz and 5 GHz access points for one
 * WifiType, lets the user edit one band at a time, and saves through one of three access-point use
 * cases. All screen state lives in one Compose MutableState that is shared with the base class,
 * and every change replaces it with a copy. The init block loads from the repositories before
 * selecting 2.4 GHz. Switching band or leaving with edits first raises an UnsavedChanges dialog. A
 * save checks the field errors, shows LOADING, runs a use case, and then pops, reloads or shows an
 * error dialog.
 */
package cz.o2.smartbox.network.wifi.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.network.WifiUtil
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.network.domain.SetAccessPointsUseCase
import cz.o2.smartbox.network.entity.WifiFrequency
import cz.o2.smartbox.network.entity.WifiType
import cz.o2.smartbox.repo.GatewayRepository

import kotlinx.coroutines.launch

/**
 * The same state holder is handed to the base class, so writes to _viewState here are what
 * viewState returns to the screen.
 */
class WifiDetailViewModel(
    private val wifiType: WifiType,
    private val gatewayRepository: GatewayRepository,
    private val networkRepository: NetworkRepository,
    private val setAccessPoint: SetAccessPointsUseCase.Set,
    private val setGuestAccessPoint: SetAccessPointsUseCase.SetGuest,
    private val setSmartWifiAccessPoint: SetAccessPointsUseCase.SetSmartWifiPair,
    private val _viewState: MutableState<WifiDetailViewState> = mutableStateOf(WifiDetailViewState()),
) : BaseComposeViewModel<WifiDetailViewEvent, WifiDetailViewState>(viewState = _viewState) {

    /**
     * Takes the band's access point from the loaded state, not from the edited fields, and hands
     * it to updateWithAp after setting the new band.
     */
    private fun changeFrequency(wifiFrequency: WifiFrequency) {
        val ap = when (wifiFrequency) {
            WifiFrequency.FREQ_24GHZ -> viewState.value.accessPoint24
            WifiFrequency.FREQ_5GHZ -> viewState.value.accessPoint5
        }
        _viewState.value = _viewState.value.copy(
            wifiFrequency = wifiFrequency
        ).updateWithAp(ap)
    }

    init {
        // The band is selected only after loadFromDb returns, so it reads the loaded access
        // points; it still runs if loading sent PopScreen.
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)

            loadFromDb()

            changeFrequency(WifiFrequency.FREQ_24GHZ)
        }
    }

    private suspend fun loadFromDb() {
        // Smart Wi-Fi counts only for HOME networks, so a GUEST network never reaches the
        // smart-pair save path even when the repository flag is set.
        val smartWifi = networkRepository.getSmartWifi(gatewayRepository.getCurrentGatewayId()) &&
            wifiType == WifiType.HOME

        val gatewayModel = gatewayRepository.getCurrentGateway().model

        val accessPoint24 = networkRepository.getNetwork(networkTypeEnum = wifiType.getNetworkType(WifiFrequency.FREQ_24GHZ))
        val accessPoint5 = networkRepository.getNetwork(networkTypeEnum = wifiType.getNetworkType(WifiFrequency.FREQ_5GHZ))

        // Both bands are required; if either is missing the screen is popped and state keeps its
        // previous values, for example LOADING during init.
        if (accessPoint24 == null || accessPoint5 == null) {
            _viewEvent.send(WifiDetailViewEvent.PopScreen)
        } else {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                gatewayModelType = gatewayModel ?: GatewayModelType.SMARTBOX_V1,
                smartWifi = smartWifi,
                accessPoint24 = accessPoint24,
                accessPoint5 = accessPoint5,
            )
        }
    }

    /**
     * With pending edits the target band is stored in the dialog, so the confirm action can pass
     * it on to dismissChanges or updateAccessPoint.
     */
    fun checkFrequencyChange(wifiFrequency: WifiFrequency) {
        if (viewState.value.noChanges) {
            changeFrequency(wifiFrequency)
        } else {
            _viewState.value = _viewState.value.copy(
                dialog = WifiDetailDialog.UnsavedChanges(wifiFrequency)
            )
        }
    }

    /**
     * A null target marks the leave-screen case, which matches updateAccessPoint(null) popping
     * after a successful save.
     */
    fun checkUnsavedChanges() {
        if (!viewState.value.noChanges) {
            _viewState.value = _viewState.value.copy(
                dialog = WifiDetailDialog.UnsavedChanges(null)
            )
        }
    }

    fun dismissChanges(switchToFrequency: WifiFrequency) {
        _viewState.value = _viewState.value.copy(
            dialog = null
        )

        changeFrequency(switchToFrequency)
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(
            dialog = null
        )
    }

    fun updateAccessPoint(switchToFrequency: WifiFrequency? = null) {
        _viewState.value = _viewState.value.copy(
            dialog = null
        )

        // These errors were computed by updateSsid, updatePassword and updateSecurity as the
        // fields changed. For example, ssidError 0 with a nonzero passwordError stops here: no use
        // case runs and the dialog is already cleared.
        val ssidError = viewState.value.ssidError
        val passwordError = viewState.value.passwordError

        val currentAccessPoint = viewState.value.currentAccessPoint

        // An error value of 0 means the input is valid
        if (ssidError != 0 || passwordError != 0 || currentAccessPoint == null) {
            _viewState.value = _viewState.value.copy(
                ssidError = ssidError,
                passwordError = passwordError
            )
            return
        }

        // Broadcast is stored inverted from the UI flag. Security "None" sends no password; any
        // other mode wraps the typed text.
        val updatedAccessPoint = currentAccessPoint.copy(
            ssid = viewState.value.ssid,
            broadcastSsid = !viewState.value.broadcastDisabled,
            enabled = viewState.value.enabled,
            securityMode = viewState.value.security,
            password = if (viewState.value.security == "None") {
                null
            } else {
                Password(viewState.value.password)
            }
        )

        _viewState.value = _viewState.value.copy(
            screenState = ScreenState.LOADING,
            ssidError = ssidError,
            passwordError = passwordError
        )

        // Read before launching, so the coroutine uses the flag as it was when save was pressed.
        val isSmartWifi = viewState.value.smartWifi

        viewModelScope.launch {
            // Smart Wi-Fi takes precedence over GUEST, and plain set is the fallback.
            val result = if (isSmartWifi) {
                setSmartWifiAccessPoint(updatedAccessPoint)
            } else if (wifiType == WifiType.GUEST) {
                setGuestAccessPoint(updatedAccessPoint)
            } else {
                setAccessPoint(updatedAccessPoint)
            }

            // Results other than Success and the three listed errors fall into else and show no
            // dialog.
            if (result != SetAccessPointsUseCase.Result.Success) {
                when (result) {
                    SetAccessPointsUseCase.Result.Error.GatewayOffline ->
                        _viewState.value = _viewState.value.copy(dialog = WifiDetailDialog.GatewayOfflineError)
                    SetAccessPointsUseCase.Result.Error.Connection ->
                        _viewState.value = _viewState.value.copy(dialog = WifiDetailDialog.ConnectionError)
                    SetAccessPointsUseCase.Result.Error.Unknown ->
                        _viewState.value = _viewState.value.copy(dialog = WifiDetailDialog.UnknownError)
                    else -> {}
                }
            } else {
                // After a save while switching, both bands are reloaded so the stored access
                // points include the saved values, then the requested band is shown.
                if (switchToFrequency == null) {
                    _viewEvent.send(WifiDetailViewEvent.PopScreen)
                } else {
                    loadFromDb()
                    changeFrequency(switchToFrequency)
                }
            }

            // Runs on every path, including error dialogs and pop, so LOADING never persists after
            // a save attempt.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun updateBroadcast(broadcastDisabled: Boolean) {
        _viewState.value = _viewState.value.copy(broadcastDisabled = broadcastDisabled)
    }

    fun updateEnabled(enabled: Boolean) {
        _viewState.value = _viewState.value.copy(enabled = enabled)
    }

    /**
     * The password is validated against the current security mode; updateSecurity below
     * revalidates the existing password against the new mode.
     */
    fun updatePassword(password: String) {
        _viewState.value = _viewState.value.copy(
            password = password,
            passwordError = WifiUtil.getPasswordError(
                password,
                viewState.value.security
            )
        )
    }

    fun updateSecurity(security: String) {
        _viewState.value = _viewState.value.copy(
            security = security,
            passwordError = WifiUtil.getPasswordError(
                viewState.value.password,
                security
            )
        )
    }

    fun updateSsid(ssid: String) {
        _viewState.value = _viewState.value.copy(
            ssid = ssid,
            ssidError = WifiUtil.getSsidError(ssid)
        )
    }
}
