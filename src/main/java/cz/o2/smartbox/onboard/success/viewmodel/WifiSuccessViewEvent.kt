package cz.o2.smartbox.onboard.success.viewmodel

import cz.o2.smartbox.core.db.model.AccessPointModel

/**
 * Wi-Fi Success View Events
 */
sealed class WifiSuccessViewEvent {

    /**
     * Sent once the gateway reports that it is connected.
     */
    object WifiConnected : WifiSuccessViewEvent()

    /**
     * Sent only when a current access point exists; carries the network the screen should join.
     */
    data class TryToConnectToWifi(val accessPointModel: AccessPointModel) : WifiSuccessViewEvent()

}
