/*
 * Suspends until the given modal bottom sheet is hidden, so it must be called from a coroutine.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.compose.material.ModalBottomSheetState

private suspend fun closeSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
