/*
 * Two-argument callback that passes a chosen icon, with the current name-and-icon sheet, to the
 * view model's updateIcon. It keeps no sheet itself, so the caller supplies one each call.
 */
package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsSheet
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel

internal class UpdateIconFunction(
    private val viewModel: GeneralSettingsViewModel
) : (BoxIconType, GeneralSettingsSheet.NameAndIcon) -> Unit {
    override fun invoke(icon: BoxIconType, currentSheet: GeneralSettingsSheet.NameAndIcon): Unit =
        viewModel.updateIcon(icon, currentSheet)
}
