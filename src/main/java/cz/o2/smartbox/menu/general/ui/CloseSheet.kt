/*
 * Hides the given modal bottom sheet, suspending until hide() returns.
 */
package cz.o2.smartbox.menu.general.ui

import androidx.compose.material.ModalBottomSheetState

internal suspend fun closeSheet(sheetState: ModalBottomSheetState) = sheetState.hide()
