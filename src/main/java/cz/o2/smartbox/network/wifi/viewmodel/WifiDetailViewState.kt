/*
 * Holds the immutable state of a Wi-Fi detail screen: the stored access points for both bands, the
 * form values being edited, their validation errors and an optional dialog; `noChanges` compares
 * the form against `currentAccessPoint`.
 */
package cz.o2.smartbox.network.wifi.viewmodel

import androidx.annotation.StringRes
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.network.entity.WifiFrequency

/**
 * Error fields default to 0, which is not a valid string resource id; `broadcastDisabled` is the
 * inverse of the model's `broadcastSsid`.
 */
data class WifiDetailViewState(
    val screenState : ScreenState = ScreenState.CONTENT,
    val gatewayModelType : GatewayModelType = GatewayModelType.SMARTBOX_V1,
    val wifiFrequency: WifiFrequency = WifiFrequency.FREQ_24GHZ,
    val smartWifi: Boolean = false,

    val accessPoint24: AccessPointModel? = null,
    val accessPoint5: AccessPointModel? = null,

    val currentAccessPoint: AccessPointModel? = null,

    @StringRes val ssidError: Int = 0,
    @StringRes val passwordError: Int = 0,

    val ssid: String = "",
    val password: String = "",
    val security: String = "",
    val enabled: Boolean = false,
    val broadcastDisabled: Boolean = false,

    val dialog : WifiDetailDialog? = null,
) {
    /**
     * True when there is no current access point; a null model password counts as "".
     */
    val noChanges: Boolean get() {
        return currentAccessPoint?.run {
            // Inside `run`, the model's fields shadow the state's fields of the same name, so the
            // state is qualified explicitly.
            enabled == this@WifiDetailViewState.enabled &&
                    ssid == this@WifiDetailViewState.ssid &&
                    broadcastSsid == !this@WifiDetailViewState.broadcastDisabled &&
                    (password?.clearText ?: "") == this@WifiDetailViewState.password &&
                    securityMode == this@WifiDetailViewState.security
        } ?: true
    }
}
