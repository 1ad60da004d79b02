/*
 * Turns the view model's port change into an (Int, PortSetting) function object that forwards both
 * arguments unchanged on each call.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel
import cz.o2.smartbox.network.entity.PortSetting

internal class ChangePortCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : (Int, PortSetting) -> Unit {
    override fun invoke(newPort: Int, portSetting: PortSetting) {
        viewModel.changePort(newPort, portSetting)
    }
}
