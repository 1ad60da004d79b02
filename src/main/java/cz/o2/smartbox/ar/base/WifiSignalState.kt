/*
 * Chooses the overlay screen: loading, content, the camera permission notice or one of three
 * errors.
 */
package cz.o2.smartbox.ar.base

sealed class WifiSignalState {

    object Loading : WifiSignalState()
    object NoPermission : WifiSignalState()
    object WrongWifiError : WifiSignalState()
    object SignalError : WifiSignalState()
    object UnknownError : WifiSignalState()
    object Content : WifiSignalState()

}
