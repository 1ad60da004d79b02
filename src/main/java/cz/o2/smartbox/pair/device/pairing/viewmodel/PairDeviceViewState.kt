/*
 * Holds an immutable snapshot of the pairing screen, which the view model replaces through copy;
 * by default it shows content with no device, tip, bar or dialog.
 */
package cz.o2.smartbox.pair.device.pairing.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.DeviceTypeModel

data class PairDeviceViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val deviceToPair: DeviceTypeModel? = null,
    val showPairTip: Boolean = false,
    val showSuccessBar: Boolean = false,
    val dialog: PairDeviceDialog? = null,
    val isPaired: Boolean = false,
    val isWaitingForDil: Boolean = false,
)
