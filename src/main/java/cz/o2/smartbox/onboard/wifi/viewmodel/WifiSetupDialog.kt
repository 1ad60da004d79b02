/*
 * Closed set of two dialog kinds, matched exhaustively in `when`.
 */
package cz.o2.smartbox.onboard.wifi.viewmodel

sealed class WifiSetupDialog {
    object UnknownError : WifiSetupDialog()

    object ConnectionError : WifiSetupDialog()
}
