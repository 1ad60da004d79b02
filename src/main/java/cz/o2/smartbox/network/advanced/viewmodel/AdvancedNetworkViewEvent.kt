/*
 * Closed set of two data-free singleton events that open or close the code sheet.
 */
package cz.o2.smartbox.network.advanced.viewmodel

internal sealed class AdvancedNetworkViewEvent {
    object OpenOtpSheet : AdvancedNetworkViewEvent()

    object CloseOtpSheet : AdvancedNetworkViewEvent()
}
