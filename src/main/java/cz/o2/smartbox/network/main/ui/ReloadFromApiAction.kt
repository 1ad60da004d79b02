/*
 * Wraps the view model's reloadFromApi as a no-argument callback for the UI.
 */
package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.network.main.viewmodel.NetworkViewModel

internal class ReloadFromApiAction(private val viewModel: NetworkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reloadFromApi()
    }
}
