package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel

/**
 * Zero-argument callback that delegates straight to the view model's showRestartConfirm.
 */
internal class ShowRestartConfirmFunction(
    private val viewModel: GeneralSettingsViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.showRestartConfirm()
}
