/*
 * Asks the view model to open the OTP sheet each time it is invoked.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel

internal class OpenOtpSheetCallback(
    private val viewModel: AdvancedNetworkViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.openOtpSheet()
    }
}
