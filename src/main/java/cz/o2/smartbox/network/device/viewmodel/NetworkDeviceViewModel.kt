/*
 * Drives the detail screen for one network device on the current gateway and keeps all screen data
 * in a single Compose state, which every method replaces through copy. On creation it loads the
 * Smart Wi-Fi blacklist and the internet-access schedule once, and it separately keeps collecting
 * the device from the repository, sending PopScreen when the device is null. The setters that take
 * a sheet edit the open sheet locally; the other actions launch a use case and map its result onto
 * a status field or a NetworkDeviceDialog. Navigation goes through _viewEvent, and post-save
 * statuses return to IDLE after two seconds.
 */
package cz.o2.smartbox.network.device.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.PreferredFrequency
import cz.o2.smartbox.core.enums.gateway.InternetAccessState
import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.network.domain.InternetAccessUseCase
import cz.o2.smartbox.network.domain.IpAddressUseCase
import cz.o2.smartbox.network.domain.SmartWifiUseCase
import cz.o2.smartbox.network.entity.InternetScheduleInfo
import cz.o2.smartbox.network.entity.InternetScheduleSetup
import cz.o2.smartbox.network.entity.ScheduleType
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One instance serves a single deviceId. _viewState defaults to an empty NetworkDeviceViewState
 * and is passed to the base class as viewState, and every write replaces the whole value instead
 * of mutating it.
 */
class NetworkDeviceViewModel(
    private val deviceId: String,
    private val gatewayRepository: GatewayRepository,
    private val networkDeviceRepository: NetworkDeviceRepository,
    private val setDeviceName: DeviceUseCase.SetName,
    private val setDevicePriority: DeviceUseCase.SetPriority,
    private val changeDevicePreferredFrequency: DeviceUseCase.ChangePreferredFrequency,
    private val getBlacklist: SmartWifiUseCase.GetBlacklist,
    private val getInternetAccess: InternetAccessUseCase.Get,
    private val setStaticIpAddress: IpAddressUseCase.SetStatic,
    private val removeStaticIpAddress: IpAddressUseCase.RemoveStatic,
    private val setInternetAccess: InternetAccessUseCase.Set,
    private val deleteNetworkDevice: DeviceUseCase.Delete,
    private val _viewState: MutableState<NetworkDeviceViewState> = mutableStateOf(NetworkDeviceViewState())
) : BaseComposeViewModel<NetworkDeviceViewEvent, NetworkDeviceViewState>(viewState = _viewState) {

    init {
        // The initial load keeps the full-screen LOADING state while both requests run one after
        // the other. If both fail, the dialog from loadInternetAccess overwrites the one from
        // loadBlacklist, and CONTENT is set in every case.
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.LOADING
            )
            loadBlacklist()
            loadInternetAccess()
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT
            )
        }

        // This runs in its own coroutine because collect does not return while the flow stays
        // open, and it would otherwise hold up the initial load above.
        viewModelScope.launch {
            networkDeviceRepository.observeNetworkDevice(
                gatewayId = gatewayRepository.getCurrentGatewayId(),
                deviceKey = deviceId
            ).collect {
                // A null device sends PopScreen, but the update below still runs. deviceModel
                // becomes null and priority becomes LOADING, and the name becomes empty unless the
                // user is editing it.
                if (it == null) {
                    _viewEvent.send(NetworkDeviceViewEvent.PopScreen)
                }

                // The gateway model is read again on every emission and falls back to SMARTBOX_V1
                // when it is null.
                _viewState.value = _viewState.value.copy(
                    gatewayModel = gatewayRepository.getCurrentGateway().model ?: GatewayModelType.SMARTBOX_V1,
                    deviceModel = it,
                    devicePriority = it?.let { model -> model.prioritized.toPriority() } ?: DevicePriority.LOADING
                )

                // While the user has unsaved edits (CHANGED), incoming names must not overwrite
                // the text field. Once saveName moves the state to LOADING, SUCCESS, ERROR or
                // IDLE, later emissions replace deviceName again.
                if (viewState.value.changeNameState != ChangeNameState.CHANGED) {
                    _viewState.value = _viewState.value.copy(
                        deviceName = it?.name ?: ""
                    )
                }
            }
        }
    }

    /**
     * Reads both band blacklists and derives the band this device prefers. An error only raises a
     * dialog and leaves the previous frequency and blacklist in state.
     */
    private suspend fun loadBlacklist() {
        when (val result = getBlacklist()) {
            is SmartWifiUseCase.GetBlacklist.Result.Success -> {
                // A device blacklisted on one band effectively prefers the other one
                val preferredFrequency = if (deviceId in result.blacklist.ap24Blacklist) {
                    // The 2.4 GHz list is checked first, so a device on both lists ends up as
                    // WIFI5. An id only in ap5Blacklist gives WIFI24, and an id in neither gives
                    // NONE.
                    PreferredFrequency.WIFI5
                } else if (deviceId in result.blacklist.ap5Blacklist) {
                    PreferredFrequency.WIFI24
                } else {
                    PreferredFrequency.NONE
                }

                // The blacklist is stored because changeFrequency hands it back to the use case.
                _viewState.value = _viewState.value.copy(
                    preferredFrequency = preferredFrequency,
                    smartWifiBlacklist = result.blacklist
                )
            }

            SmartWifiUseCase.GetBlacklist.Result.Error.Connection -> {
                _viewState.value = _viewState.value.copy(
                    dialog = NetworkDeviceDialog.Connection
                )
            }

            SmartWifiUseCase.GetBlacklist.Result.Error.GatewayOffline -> {
                _viewState.value = _viewState.value.copy(
                    dialog = NetworkDeviceDialog.GatewayOffline
                )
            }

            SmartWifiUseCase.GetBlacklist.Result.Error.Unknown -> {
                _viewState.value = _viewState.value.copy(
                    dialog = NetworkDeviceDialog.Unknown
                )
            }
        }
    }

    /**
     * Loads the device's access state and schedule. On error the old internetScheduleInfo stays,
     * and openScheduleSheet still uses it to prefill the sheet.
     */
    private suspend fun loadInternetAccess() {
        when (val result = getInternetAccess(deviceId)) {
            is InternetAccessUseCase.Get.Result.Success -> {
                _viewState.value = _viewState.value.copy(
                    internetScheduleInfo = result.internetScheduleInfo
                )
            }

            InternetAccessUseCase.Get.Result.Error.Connection -> {
                _viewState.value = _viewState.value.copy(
                    dialog = NetworkDeviceDialog.Connection
                )
            }

            InternetAccessUseCase.Get.Result.Error.GatewayOffline -> {
                _viewState.value = _viewState.value.copy(
                    dialog = NetworkDeviceDialog.GatewayOffline
                )
            }

            InternetAccessUseCase.Get.Result.Error.Unknown -> {
                _viewState.value = _viewState.value.copy(
                    dialog = NetworkDeviceDialog.Unknown
                )
            }
        }
    }

    /**
     * Like every setter that takes a sheet, this rebuilds the sheet from the argument and not from
     * state. The caller must pass the sheet currently shown, or edits already in state are
     * replaced.
     */
    fun changeEndTime(
        sheet: NetworkDeviceSheet.InternetSchedule,
        time: ScheduleTime
    ) {
        _viewState.value = _viewState.value.copy(
            sheet = sheet.copy(
                endTime = time
            )
        )
    }

    /**
     * Asks the use case to move the device to the given band, using the blacklist loaded earlier.
     * preferredFrequency in state changes only on success, so a failure keeps the previous choice
     * with an ERROR status.
     */
    fun changeFrequency(
        preferredFrequency: PreferredFrequency
    ) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                dialog = null,
                preferredFrequencyStatus = InputStatus.LOADING
            )
            val result = changeDevicePreferredFrequency(deviceId, preferredFrequency, viewState.value.smartWifiBlacklist)
            if (result == DeviceUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(
                    preferredFrequency = preferredFrequency,
                    preferredFrequencyStatus = InputStatus.SUCCESS
                )
            } else {
                _viewState.value = _viewState.value.copy(
                    preferredFrequencyStatus = InputStatus.ERROR
                )
            }
            // The reset runs in a separate coroutine, so this one ends at once. SUCCESS or ERROR
            // stays visible for 2000 ms and then becomes IDLE.
            viewModelScope.launch {
                delay(2000)
                _viewState.value = _viewState.value.copy(
                    preferredFrequencyStatus = InputStatus.IDLE
                )
            }
        }
    }

    /**
     * Choosing PARENTAL_CONTROL saves nothing yet; it opens the schedule sheet, and saving happens
     * through saveSchedule(sheet). Any other state is saved at once, built from the state alone.
     */
    fun changeInternetAccess(internetAccessState: InternetAccessState) {
        if (internetAccessState == InternetAccessState.PARENTAL_CONTROL) {
            openScheduleSheet()
        } else {
            viewModelScope.launch {
                saveSchedule(InternetScheduleInfo(internetAccessState))
            }
        }
    }

    /**
     * This only updates the text field, and nothing is sent until saveName. The CHANGED state
     * stops the device observer from overwriting the edit.
     */
    fun changeName(name: String) {
        _viewState.value = _viewState.value.copy(
            deviceName = name,
            changeNameState = ChangeNameState.CHANGED
        )
    }

    /**
     * Shows LOADING while the request runs. On any failure the switch is set to the opposite of
     * the requested value, so asking for true while the gateway is offline ends with OFF and the
     * GatewayOffline dialog.
     */
    fun changePriority(priority: Boolean) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                dialog = null,
                devicePriority = DevicePriority.LOADING
            )
            when (setDevicePriority(deviceId = deviceId, priority = priority)) {
                DeviceUseCase.Result.Success -> {
                    _viewState.value = _viewState.value.copy(
                        devicePriority = priority.toPriority()
                    )
                }
                DeviceUseCase.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(
                        devicePriority = (!priority).toPriority(),
                        dialog = NetworkDeviceDialog.GatewayOffline
                    )
                }
                DeviceUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        devicePriority = (!priority).toPriority(),
                        dialog = NetworkDeviceDialog.Connection
                    )
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        devicePriority = (!priority).toPriority(),
                        dialog = NetworkDeviceDialog.Unknown
                    )
                }
            }
        }
    }

    fun changeScheduleType(
        sheet: NetworkDeviceSheet.InternetSchedule,
        scheduleType: ScheduleType
    ) {
        _viewState.value = _viewState.value.copy(
            sheet = sheet.copy(
                scheduleType = scheduleType
            )
        )
    }

    fun changeStartTime(
        sheet: NetworkDeviceSheet.InternetSchedule,
        time: ScheduleTime
    ) {
        _viewState.value = _viewState.value.copy(
            sheet = sheet.copy(
                startTime = time
            )
        )
    }

    /**
     * The request runs under the full-screen LOADING state, and the screen returns to CONTENT
     * afterwards. Success does nothing here; only the observer in init sends PopScreen, when the
     * device flow emits null.
     */
    fun deleteDevice() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                dialog = null,
                screenState = ScreenState.LOADING
            )
            when (deleteNetworkDevice(deviceId)) {
                DeviceUseCase.Result.Success -> Unit
                DeviceUseCase.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = NetworkDeviceDialog.GatewayOffline
                    )
                }
                DeviceUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = NetworkDeviceDialog.Connection
                    )
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = NetworkDeviceDialog.Unknown
                    )
                }
            }
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT
            )
        }
    }

    /**
     * Removing the schedule means saving plain ACTIVE access through the shared save path, which
     * also closes the sheet on success.
     */
    fun deleteSchedule() {
        viewModelScope.launch {
            saveSchedule(
                InternetScheduleInfo(InternetAccessState.ACTIVE)
            )
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(
            dialog = null
        )
    }

    /**
     * This refresh path uses isRefreshing instead of screenState. It asks the repository to
     * refetch the device, then reloads the blacklist and the schedule in sequence; as in init, a
     * later error dialog replaces an earlier one.
     */
    fun loadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                isRefreshing = true
            )
            networkDeviceRepository.loadFromApi(deviceId)
            loadBlacklist()
            loadInternetAccess()
            _viewState.value = _viewState.value.copy(
                isRefreshing = false
            )
        }
    }

    /**
     * Prefills the IP sheet from the latest device model, falling back to an empty address and
     * non-static when no model has arrived yet. The sheet is put in state before OpenSheet is
     * sent.
     */
    fun openIpAddressSheet() {
        _viewState.value = _viewState.value.copy(
            sheet = NetworkDeviceSheet.IpAddress(
                address = _viewState.value.deviceModel?.ipAddress ?: "",
                static = _viewState.value.deviceModel?.isIpReserved ?: false
            )
        )
        viewModelScope.launch {
            _viewEvent.send(NetworkDeviceViewEvent.OpenSheet)
        }
    }

    fun openScheduleSheet() {
        _viewState.value = _viewState.value.copy(
            sheet = _viewState.value.internetScheduleInfo.internetSchedule.let {
                NetworkDeviceSheet.InternetSchedule(
                    scheduleType = it.scheduleType,
                    startTime = it.startTime,
                    endTime = it.endTime
                )
            }
        )
        viewModelScope.launch {
            _viewEvent.send(NetworkDeviceViewEvent.OpenSheet)
        }
    }

    /**
     * A static sheet reserves sheet.address for the device; a non-static one removes the
     * reservation and ignores the address. The use case checks the address and reports a bad one
     * as InvalidAddress.
     */
    fun saveIpAddress(sheet: NetworkDeviceSheet.IpAddress) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.LOADING
            )
            when (
                if (sheet.static) {
                    setStaticIpAddress(deviceId, sheet.address)
                } else {
                    removeStaticIpAddress(deviceId)
                }
            ) {
                IpAddressUseCase.Result.Success -> {
                    _viewEvent.send(NetworkDeviceViewEvent.CloseSheet)
                    // loadFromApi launches its own coroutine, so CONTENT below is set right away
                    // while the refresh runs under isRefreshing.
                    loadFromApi()
                }
                IpAddressUseCase.Result.Error.InvalidAddress -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = NetworkDeviceDialog.InvalidIpAddress
                    )
                }
                IpAddressUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = NetworkDeviceDialog.Connection
                    )
                }
                IpAddressUseCase.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = NetworkDeviceDialog.GatewayOffline
                    )
                }
                IpAddressUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = NetworkDeviceDialog.Unknown
                    )
                }
            }
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT
            )
        }
    }

    /**
     * An empty name is dropped with no status change. Otherwise the status goes to LOADING, then
     * to SUCCESS or ERROR, then to IDLE after 2000 ms.
     */
    fun saveName() {
        viewModelScope.launch {
            val deviceName = viewState.value.deviceName
            if (deviceName.isNotEmpty()) {
                _viewState.value = _viewState.value.copy(
                    changeNameState = ChangeNameState.LOADING
                )
                val result = setDeviceName(deviceId, deviceName)
                if (result == DeviceUseCase.Result.Success) {
                    _viewState.value = _viewState.value.copy(
                        changeNameState = ChangeNameState.SUCCESS
                    )
                } else {
                    _viewState.value = _viewState.value.copy(
                        changeNameState = ChangeNameState.ERROR
                    )
                }
                viewModelScope.launch {
                    delay(2000)
                    _viewState.value = _viewState.value.copy(
                        changeNameState = ChangeNameState.IDLE
                    )
                }
            }
        }
    }

    /**
     * Entry point from the schedule sheet: wraps the sheet's type and times into a
     * PARENTAL_CONTROL setup and passes it to the private saveSchedule.
     */
    fun saveSchedule(sheet: NetworkDeviceSheet.InternetSchedule) {
        viewModelScope.launch {
            saveSchedule(
                InternetScheduleInfo(
                    internetAccessState = InternetAccessState.PARENTAL_CONTROL,
                    internetSchedule = InternetScheduleSetup(
                        scheduleType = sheet.scheduleType,
                        startTime = sheet.startTime,
                        endTime = sheet.endTime
                    )
                )
            )
        }
    }

    /**
     * Only shows the confirmation; deleteDevice does the work and clears this dialog itself.
     */
    fun showDeleteConfirm() {
        _viewState.value = _viewState.value.copy(
            dialog = NetworkDeviceDialog.DeleteConfirm
        )
    }

    /**
     * Stores the typed address without checking it; saveIpAddress gets it checked by the use case.
     */
    fun updateIpAddress(
        sheet: NetworkDeviceSheet.IpAddress,
        address: String
    ) {
        _viewState.value = _viewState.value.copy(
            sheet = sheet.copy(
                address = address
            )
        )
    }

    fun updateIpAddressStatic(
        sheet: NetworkDeviceSheet.IpAddress,
        static: Boolean
    ) {
        _viewState.value = _viewState.value.copy(
            sheet = sheet.copy(
                static = static
            )
        )
    }

    /**
     * Shared by changeInternetAccess, deleteSchedule and the public saveSchedule.
     * internetScheduleInfo in state is replaced only once the use case succeeds, and CloseSheet is
     * sent only then, so a failed save keeps the sheet open with an ERROR status.
     */
    private suspend fun saveSchedule(scheduleInfo: InternetScheduleInfo) {
        _viewState.value = _viewState.value.copy(
            dialog = null,
            internetScheduleStatus = InputStatus.LOADING
        )
        val result = setInternetAccess(deviceId, scheduleInfo)
        if (result == InternetAccessUseCase.Set.Result.Success) {
            _viewState.value = _viewState.value.copy(
                internetScheduleInfo = scheduleInfo,
                internetScheduleStatus = InputStatus.SUCCESS
            )
            _viewEvent.send(NetworkDeviceViewEvent.CloseSheet)
        } else {
            _viewState.value = _viewState.value.copy(
                internetScheduleStatus = InputStatus.ERROR
            )
        }
        // Because the reset is launched and not awaited, the caller's coroutine finishes right
        // after the result, and the status drops back to IDLE 2000 ms later.
        viewModelScope.launch {
            delay(2000)
            _viewState.value = _viewState.value.copy(
                internetScheduleStatus = InputStatus.IDLE
            )
        }
    }
}

/**
 * Inverse of DevicePriority.toBoolean for ON and OFF. LOADING has no Boolean of its own and reads
 * as false in the other direction.
 */
fun Boolean.toPriority(): DevicePriority = when (this) {
    true -> DevicePriority.ON
    false -> DevicePriority.OFF
}
