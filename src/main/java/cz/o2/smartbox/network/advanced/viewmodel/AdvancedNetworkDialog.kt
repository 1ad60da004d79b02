/*
 * Closed set of three singleton error cases, one of which can be held in the view state's nullable
 * dialog field.
 */
package cz.o2.smartbox.network.advanced.viewmodel

internal sealed class AdvancedNetworkDialog {

    object GatewayOfflineError : AdvancedNetworkDialog()

    object UnknownError : AdvancedNetworkDialog()

    object ConnectionError : AdvancedNetworkDialog()
}
