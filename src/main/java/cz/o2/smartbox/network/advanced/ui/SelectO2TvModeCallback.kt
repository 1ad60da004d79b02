/*
 * Passes the chosen O2TvMode straight to the view model, so a UI can hand this object over as an
 * (O2TvMode) callback.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel

internal class SelectO2TvModeCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : (O2TvMode) -> Unit {
    override fun invoke(mode: O2TvMode) {
        viewModel.selectO2TvMode(mode)
    }
}
