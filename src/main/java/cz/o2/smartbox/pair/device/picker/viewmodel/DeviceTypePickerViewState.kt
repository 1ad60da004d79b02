/*
 * Picker screen state, which starts as content with no device types and is updated by copying.
 */
package cz.o2.smartbox.pair.device.picker.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.DeviceTypeModel

data class DeviceTypePickerViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val devicesToPair: List<DeviceTypeModel> = emptyList(),
)
