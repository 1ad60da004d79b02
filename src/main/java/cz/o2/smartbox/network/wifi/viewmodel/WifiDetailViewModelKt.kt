/*
 * Helpers that map a Wi-Fi type and band to a network type, and that refill view state from an
 * access point model.
 */
package cz.o2.smartbox.network.wifi.viewmodel

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.entity.WifiFrequency
import cz.o2.smartbox.network.entity.WifiType

/**
 * Only HOME and GUEST on 2.4 GHz and HOME on 5 GHz are matched explicitly; every other combination
 * falls through to Wifi5Guest.
 */
fun WifiType.getNetworkType(frequency: WifiFrequency): NetworkType = when {
    this == WifiType.HOME && frequency == WifiFrequency.FREQ_24GHZ -> NetworkType.Wifi24
    this == WifiType.HOME && frequency == WifiFrequency.FREQ_5GHZ -> NetworkType.Wifi5
    this == WifiType.GUEST && frequency == WifiFrequency.FREQ_24GHZ -> NetworkType.Wifi24Guest
    else -> NetworkType.Wifi5Guest
}

/**
 * Clears both errors to 0. A null model gives a disabled network, empty text fields and
 * broadcastDisabled set to false.
 */
fun WifiDetailViewState.updateWithAp(accessPointModel: AccessPointModel?) = copy(
    currentAccessPoint = accessPointModel,
    ssidError = 0,
    passwordError = 0,
    enabled = accessPointModel?.enabled ?: false,
    ssid = accessPointModel?.ssid ?: "",
    password = accessPointModel?.password?.clearText ?: "",
    security = accessPointModel?.securityMode ?: "",
    broadcastDisabled = accessPointModel != null && accessPointModel.broadcastSsid.not()
)
