/*
 * Zero-argument callback that hands the serial number from the given view state to a copy handler.
 */
package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewState

internal class CopySerialNumberAction(
    private val onCopy: (String) -> Unit,
    private val uiState: GeneralSettingsViewState
) : () -> Unit {
    /**
     * A null serial number reaches onCopy as an empty string.
     */
    override fun invoke(): Unit = onCopy(uiState.serialNumber.orEmpty())
}
