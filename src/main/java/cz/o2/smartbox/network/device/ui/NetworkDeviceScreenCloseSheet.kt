/*
 * Hides the given modal bottom sheet, suspending until its hide animation ends.
 */
package cz.o2.smartbox.network.device.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.closeSheet(sheetState: ModalBottomSheetState) {
  sheetState.hide()
}
