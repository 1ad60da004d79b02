/*
 * Forwards the requested on or off state of smart Wi-Fi to the view model on each call.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel

internal class SwitchSmartWifiCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.switchSmartWifi(enabled)
    }
}
