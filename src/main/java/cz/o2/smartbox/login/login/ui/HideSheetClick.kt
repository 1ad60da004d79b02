package cz.o2.smartbox.login.login.ui

import androidx.compose.material.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler that hides the sheet, launched in the given scope because the call suspends.
 */
internal class HideSheetClick(
    private val coroutineScope: CoroutineScope,
    private val sheetState: k3_2
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { sheetState.c() }
    }
}
