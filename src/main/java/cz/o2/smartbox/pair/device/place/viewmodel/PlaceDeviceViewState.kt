/*
 * Immutable screen snapshot whose defaults mean loading, no device yet and AR unavailable.
 */
package cz.o2.smartbox.pair.device.place.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.DeviceTypeModel

data class PlaceDeviceViewState(
    val screenState: ScreenState = ScreenState.LOADING,
    val deviceToPair: DeviceTypeModel? = null,
    val arAvailable: Boolean = false,
)
