/*
 * One-off events from the view model; PopScreen asks to leave the screen.
 */
package cz.o2.smartbox.network.wifi.viewmodel

sealed class WifiDetailViewEvent {
    object PopScreen : WifiDetailViewEvent()
}
