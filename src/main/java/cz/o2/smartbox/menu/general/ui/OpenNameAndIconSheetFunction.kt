/*
 * Zero-argument callback that forwards straight to the view model's openNameAndIconSheet.
 */
package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel

internal class OpenNameAndIconSheetFunction(
    private val viewModel: GeneralSettingsViewModel,
) : () -> Unit {
    override fun invoke(): Unit = viewModel.openNameAndIconSheet()
}
