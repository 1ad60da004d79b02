package cz.o2.smartbox.smarthome.ui

import androidx.compose.material.k3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: k3_2,
) : () -> Unit {
    override fun invoke() {
        // The sheet call runs inside the given scope, so invoke returns before that call
        // completes.
        coroutineScope.launch {
            sheetState.b()
        }
    }

}
