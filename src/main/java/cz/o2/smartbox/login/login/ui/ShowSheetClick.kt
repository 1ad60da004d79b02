package cz.o2.smartbox.login.login.ui

import androidx.compose.material.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler that expands the sheet; the suspend call needs a coroutine, so it is launched in
 * the given scope.
 */
internal class ShowSheetClick(
    private val coroutineScope: CoroutineScope,
    private val sheetState: k3_2
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { sheetState.b() }
    }
}
