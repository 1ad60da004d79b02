/*
 * Turns a scope and a bottom-sheet state into a plain () -> Unit, so it can be passed wherever a
 * click callback is expected, and each call starts its own hide.
 */
package cz.o2.smartbox.smarthome.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The sheet call runs inside the given scope, so invoke returns before that call
        // completes.
        coroutineScope.launch {
            sheetState.hide()
        }
    }

}
