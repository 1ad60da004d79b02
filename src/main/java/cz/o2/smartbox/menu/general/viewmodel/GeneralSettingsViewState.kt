/*
 * Immutable snapshot of the general settings screen, replaced whole through data-class copies
 * rather than changed in place.
 */
package cz.o2.smartbox.menu.general.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.entity.BoxIconType

/**
 * Defaults give the content state, an empty name and the House icon, and leave firmware, MAC,
 * serial number, dialog and sheet null.
 */
internal data class GeneralSettingsViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val name: String = "",
    val icon: BoxIconType = BoxIconType.House,
    val firmware: String? = null,
    val mac: String? = null,
    val serialNumber: String? = null,
    val dialog: GeneralSettingsDialog? = null,
    val sheet: GeneralSettingsSheet? = null,
)
