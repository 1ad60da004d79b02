/*
 * Holds the network devices screen state and keeps it in step with the repository. On creation it
 * marks the screen LOADING and empties both lists, then observes the device list and low-signal
 * count together. Each emission rebuilds the state as CONTENT and regroups devices by the current
 * filter flag. changeFilter regroups the cached list locally, while loadFromApi only switches
 * LOADING around a repository refresh.
 */
package cz.o2.smartbox.network.devices.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.repo.NetworkDeviceRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NetworkDevicesViewModel(
    private val _viewState: MutableState<NetworkDevicesViewState> =
        mutableStateOf(NetworkDevicesViewState()),
    private val networkDeviceRepository: NetworkDeviceRepository,
) : BaseComposeViewModel<Any, NetworkDevicesViewState>(
        viewState = _viewState,
    ) {
    init {
        viewModelScope.launch {
            _viewState.value =
                _viewState.value.copy(
                    screenState = ScreenState.LOADING,
                    filteredNetworkDevices = emptyMap(),
                    networkDevices = emptyList(),
                )

            // Observation runs in its own coroutine on the view model scope
            viewModelScope.launch {
                // combine waits for one value from each flow, then re-emits whenever either
                // changes; the filter flag is read at emission time, so a changeFilter choice
                // survives later updates.
                combine(
                    networkDeviceRepository.observeNetworkDevices(),
                    networkDeviceRepository.observeLowSignalDevicesCount(),
                ) { networkDevices, lowSignalDevicesCount ->
                    _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        filteredNetworkDevices = networkDevices.filter(viewState.value.deviceFilterActive),
                        networkDevices = networkDevices,
                        lowSignalDevicesCount = lowSignalDevicesCount,
                    )
                }.collect {
                    _viewState.value = it
                }
            }
        }
    }

    /**
     * Regroups the last received list without calling the repository; before the first emission
     * that list is empty, giving an empty map.
     */
    fun changeFilter(active: Boolean) {
        _viewState.value =
            _viewState.value.copy(
                deviceFilterActive = active,
                filteredNetworkDevices = _viewState.value.networkDevices.filter(active),
            )
    }

    /**
     * No device data is set here; refreshed lists reach the state only through the observation
     * started in init.
     */
    fun loadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            networkDeviceRepository.loadFromApi()
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }
}
