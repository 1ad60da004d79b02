/*
 * Two singleton exception kinds that can be thrown and matched by type.
 */
package cz.o2.smartbox.onboard.wifi.viewmodel

sealed class WifiSetupError : Exception() {
    object UnknownError : WifiSetupError()

    object ConnectionError : WifiSetupError()
}
