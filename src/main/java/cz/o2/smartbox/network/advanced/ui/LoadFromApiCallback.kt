/*
 * Starts a load in the view model each time this no-argument callback is invoked.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel

internal class LoadFromApiCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadFromApi()
    }
}
