/*
 * Immutable snapshot of the advanced network screen, combining LAN port settings and status,
 * gateway model, TV mode, an optional dialog, smart Wi-Fi state and the code sheet.
 */
package cz.o2.smartbox.network.advanced.viewmodel

import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.network.entity.LanPortsSettings
import cz.o2.smartbox.network.entity.LanPortsStatus

/**
 * Every field has a default, so the no-argument constructor gives the starting state; as a data
 * class it is changed through copy(), and a null dialog means none is set.
 */
internal data class AdvancedNetworkViewState(
    val screenState: ScreenStateWithErrors = ScreenStateWithErrors.CONTENT,
    val lanPortsSettings: LanPortsSettings = LanPortsSettings(),
    val lanPortsStatus: LanPortsStatus = LanPortsStatus(),
    val gatewayModelType: GatewayModelType = GatewayModelType.SMARTBOX_V1,
    val o2TvMode: O2TvMode = O2TvMode.INTERNET,
    val dialog: AdvancedNetworkDialog? = null,
    val smartWifiState: SmartWifiState = SmartWifiState.Idle(false),
    val otpSheet: OtpSheet = OtpSheet.Loading,
)
