/*
 * Holds an immutable snapshot of the booster signal screen, which starts as content with
 * SIGNAL_LOW.
 */
package cz.o2.smartbox.pair.device.signal.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.network.entity.WifiSignalEnum

internal data class BoosterSignalViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val wifiSignal : WifiSignalEnum = WifiSignalEnum.SIGNAL_LOW
)
