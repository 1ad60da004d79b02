/*
 * Callback that takes the edited name-and-icon sheet and forwards it unchanged to the view model's
 * saveNameAndIcon.
 */
package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsSheet
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel

internal class SaveNameAndIconFunction(
    private val viewModel: GeneralSettingsViewModel
) : (GeneralSettingsSheet.NameAndIcon) -> Unit {
    override fun invoke(nameAndIcon: GeneralSettingsSheet.NameAndIcon): Unit =
        viewModel.saveNameAndIcon(nameAndIcon)
}
