/*
 * One-shot navigation events from the view model, which open or close the sheet or leave the
 * screen.
 */
package cz.o2.smartbox.network.device.viewmodel

sealed class NetworkDeviceViewEvent {
    object OpenSheet : NetworkDeviceViewEvent()
    object CloseSheet : NetworkDeviceViewEvent()
    object PopScreen : NetworkDeviceViewEvent()
}
