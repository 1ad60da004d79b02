/*
 * Dialogs for the Wi-Fi detail screen: an unsaved-changes prompt holding an optional target
 * frequency, or one of three kinds of error.
 */
package cz.o2.smartbox.network.wifi.viewmodel

import cz.o2.smartbox.network.entity.WifiFrequency

sealed class WifiDetailDialog {
    data class UnsavedChanges(val switchToFrequency: WifiFrequency?) : WifiDetailDialog()
    object UnknownError : WifiDetailDialog()
    object GatewayOfflineError : WifiDetailDialog()
    object ConnectionError : WifiDetailDialog()
}
