/*
 * Refreshes through loadFromApi, the same view model call the load and retry callbacks make.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel

internal class RefreshFromApiCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadFromApi()
    }
}
