/*
 * Retries through loadFromApi; only its name sets it apart from the load and refresh callbacks.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel

internal class RetryLoadFromApiCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadFromApi()
    }
}
