/*
 * Sealed type for the sheets of the general settings screen; only NameAndIcon carries data, a name
 * and a BoxIconType.
 */
package cz.o2.smartbox.menu.general.viewmodel

import cz.o2.smartbox.common.entity.BoxIconType

internal sealed class GeneralSettingsSheet {
    object AboutLocation : GeneralSettingsSheet()
    data class NameAndIcon(
        val name: String,
        val icon: BoxIconType,
    ) : GeneralSettingsSheet()
}
