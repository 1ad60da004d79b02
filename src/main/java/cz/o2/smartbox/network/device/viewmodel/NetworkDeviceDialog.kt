/*
 * Dialogs the device screen can show; the view model holds at most one and clears it by setting
 * null.
 */
package cz.o2.smartbox.network.device.viewmodel

sealed class NetworkDeviceDialog {

    object DeleteConfirm : NetworkDeviceDialog()

    object GatewayOffline : NetworkDeviceDialog()

    object InvalidIpAddress : NetworkDeviceDialog()

    object Connection : NetworkDeviceDialog()

    object Unknown : NetworkDeviceDialog()
}
