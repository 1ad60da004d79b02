/*
 * Clears the PIN in the view model first, then suspends until the bottom sheet is hidden.
 */
package cz.o2.smartbox.menu.main.ui

import androidx.compose.material.ModalBottomSheetState
import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel

internal suspend fun hideSheetAndClearPin(viewModel: MenuViewModel, sheetState: ModalBottomSheetState) {
    viewModel.clearPin()
    sheetState.hide()
}
