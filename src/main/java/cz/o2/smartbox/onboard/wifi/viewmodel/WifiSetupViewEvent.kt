/*
 * Single event kind; sealed, so `when` over it is exhaustive.
 */
package cz.o2.smartbox.onboard.wifi.viewmodel

sealed class WifiSetupViewEvent {
    object Success : WifiSetupViewEvent()
}
