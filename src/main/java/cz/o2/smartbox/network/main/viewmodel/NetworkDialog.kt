/*
 * Closed set of dialog kinds the network screen state can hold.
 */
package cz.o2.smartbox.network.main.viewmodel

sealed class NetworkDialog {
    object Connection : NetworkDialog()

    object GatewayOffline : NetworkDialog()

    object Unknown : NetworkDialog()
}
