/*
 * Screen state for naming a device; the view model replaces it by copy, and a null dialog means
 * none is shown.
 */
package cz.o2.smartbox.pair.device.name.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.DeviceTypeModel

data class NameDeviceViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val deviceToPair: DeviceTypeModel? = null,
    val dialog: NameDeviceDialog? = null,
)
