/*
 * Lists the error dialogs the device naming screen can show, one per failure.
 */
package cz.o2.smartbox.pair.device.name.viewmodel

sealed class NameDeviceDialog {
    object Connection : NameDeviceDialog()

    object GatewayOffline : NameDeviceDialog()

    object Unknown : NameDeviceDialog()
}
