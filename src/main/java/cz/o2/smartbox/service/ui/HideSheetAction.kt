/*
 * Hides a modal bottom sheet from a no-argument click handler: each invoke launches a new
 * coroutine on the given scope that runs the suspending hide.
 */
package cz.o2.smartbox.service.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the scope and sheet state so a single object can serve as a no-argument click handler.
 */
internal class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The sheet call is wrapped in a block on the given scope rather than made directly.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
