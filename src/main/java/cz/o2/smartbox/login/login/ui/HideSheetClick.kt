/*
 * Click handler that hides a modal bottom sheet; hide suspends while the sheet animates, so invoke
 * launches it in the given scope and returns at once.
 */
package cz.o2.smartbox.login.login.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HideSheetClick(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { sheetState.hide() }
    }
}
