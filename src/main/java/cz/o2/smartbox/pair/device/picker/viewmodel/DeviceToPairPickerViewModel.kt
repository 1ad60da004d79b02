/*
 * Fetches device types from the repository into Compose view state. When the user picks a type, it
 * stores that type as the current device to pair and then emits an OpenDeviceIntro event. A single
 * MutableState is shared with the base class, and each update copies the previous value so fields
 * it doesn't set are kept.
 */
package cz.o2.smartbox.pair.device.picker.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import cz.o2.smartbox.repo.DeviceTypeRepository
import kotlinx.coroutines.launch

class DeviceToPairPickerViewModel(
    private val deviceTypeRepository: DeviceTypeRepository,
    private val setCurrentDeviceToPair: DeviceToPairUseCase.SetCurrentType,
    private val _viewState: MutableState<DeviceTypePickerViewState> = mutableStateOf(DeviceTypePickerViewState()),
) : BaseComposeViewModel<DeviceTypePickerViewEvent, DeviceTypePickerViewState>(
    viewState = _viewState,
) {
    init {
        // Loading starts when the view model is created. Calling load again refetches the list.
        load()
    }

    fun load() {
        viewModelScope.launch {
            // LOADING is shown while getDeviceTypes suspends, then replaced by CONTENT together
            // with the fetched list.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            val channels = deviceTypeRepository.getDeviceTypes()
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                devicesToPair = channels,
            )
        }
    }

    fun openDeviceIntro(deviceToPair: DeviceTypeModel) {
        viewModelScope.launch {
            // The type is stored before the event is sent, so the intro opened by the event can
            // already read it.
            setCurrentDeviceToPair(deviceToPair)
            _viewEvent.send(DeviceTypePickerViewEvent.OpenDeviceIntro)
        }
    }
}
