/*
 * Two-argument callback that passes a new name, with the current name-and-icon sheet, to the view
 * model's updateName. The caller supplies the sheet on every call.
 */
package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsSheet
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel

internal class UpdateNameFunction(
    private val viewModel: GeneralSettingsViewModel
) : (String, GeneralSettingsSheet.NameAndIcon) -> Unit {
    override fun invoke(name: String, currentSheet: GeneralSettingsSheet.NameAndIcon): Unit =
        viewModel.updateName(name, currentSheet)
}
