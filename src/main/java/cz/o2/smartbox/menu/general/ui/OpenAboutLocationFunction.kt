/*
 * Zero-argument callback that forwards straight to the view model's openAboutLocation.
 */
package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel

internal class OpenAboutLocationFunction(
    private val viewModel: GeneralSettingsViewModel
) : () -> Unit {
    override fun invoke(): Unit = viewModel.openAboutLocation()
}
