/*
 * Zero-argument callback that hands the MAC from the given view state to a copy handler.
 */
package cz.o2.smartbox.menu.general.ui

import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewState

internal class CopyMacAction(
    private val onCopy: (String) -> Unit,
    private val uiState: GeneralSettingsViewState
) : () -> Unit {
    /**
     * A null MAC is passed on as an empty string.
     */
    override fun invoke(): Unit = onCopy(uiState.mac.orEmpty())
}
