/*
 * Click handler that shows a modal bottom sheet; show suspends during its animation, so invoke
 * launches it in the given scope and returns immediately.
 */
package cz.o2.smartbox.login.login.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ShowSheetClick(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { sheetState.show() }
    }
}
