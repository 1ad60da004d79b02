/*
 * Screen state for Wi-Fi success; it starts as LOADING with no access point model.
 */
package cz.o2.smartbox.onboard.success.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.AccessPointModel

data class WifiSuccessViewState(
    val screenState: ScreenState = ScreenState.LOADING,
    val accessPointModel: AccessPointModel? = null
)
