/*
 * Immutable screen state for Wi-Fi setup, in which 0 in an error field means no error and valid is
 * recomputed on each edit.
 */
package cz.o2.smartbox.onboard.wifi.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.entity.BoxIconType

data class WifiSetupViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val wifiSetupDialog: WifiSetupDialog? = null,
    val name: String = "",
    val password: String = "",
    val nameError: Int = 0,
    val passwordError: Int = 0,
    val valid: Boolean = false,
    val icon: BoxIconType = BoxIconType.House,
)
