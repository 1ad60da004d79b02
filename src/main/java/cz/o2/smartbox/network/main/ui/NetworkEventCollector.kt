/*
 * Turns view-model events into UI effects as a flow of NetworkViewEvent is collected into it. A
 * toast event shows its own text briefly, and the password-sheet event opens the modal bottom
 * sheet.
 */
package cz.o2.smartbox.network.main.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import cz.o2.smartbox.network.main.viewmodel.NetworkViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class NetworkEventCollector(private val context: Context, private val coroutineScope: CoroutineScope, private val sheetState: ModalBottomSheetState) : FlowCollector<NetworkViewEvent> {
    override suspend fun emit(value: NetworkViewEvent) {
        // Showing the sheet is launched rather than awaited, so emit returns at once and the next
        // event is not held up while the sheet animates.
        when (value) {
            is NetworkViewEvent.Toast -> Toast.makeText(context, value.text, Toast.LENGTH_SHORT).show()
            // Opens the password sheet in a new coroutine of the screen's scope
            NetworkViewEvent.OpenPwSheet -> coroutineScope.launch { sheetState.show() }
        }
    }
}
