package cz.o2.smartbox.network.main.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the sheet close off the caller's stack, since the sheet call suspends and the action does
 * not.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HideSheetAction(private val coroutineScope: CoroutineScope, private val sheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        // Closes the sheet in a new coroutine of the screen's scope
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
