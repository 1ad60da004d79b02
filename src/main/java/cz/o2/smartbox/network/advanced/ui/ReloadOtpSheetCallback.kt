/*
 * Asks the view model to reload the OTP sheet whenever this no-argument callback is invoked.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel

internal class ReloadOtpSheetCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadOtpSheet()
    }
}
