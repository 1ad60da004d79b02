/*
 * Hides a modal bottom sheet when this no-argument callback is invoked.
 */
package cz.o2.smartbox.network.advanced.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HideOtpSheetCallback(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // hide() suspends while the sheet animates, so it runs in a coroutine on the given scope
        // instead of blocking the caller.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
