/*
 * Handles view events from a flow by starting the preview service, or by showing or hiding the
 * modal bottom sheet. Any other event is ignored. Sheet show and hide are suspending animations,
 * so they are launched in the given scope. That way emit returns at once and the collection is not
 * held up until the sheet finishes moving.
 */
package cz.o2.smartbox.smarthome.ui

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewEvent
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SmarthomeEventCollector(
    private val viewModel: SmarthomeViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : FlowCollector<SmarthomeViewEvent> {
    override suspend fun emit(value: SmarthomeViewEvent) {
        when (value) {
            SmarthomeViewEvent.StartPreviewService -> {
                // This call runs directly inside emit, so the next event is handled only after it
                // returns.
                viewModel.startPreviewService(context)
            }
            SmarthomeViewEvent.OpenAlarmSensorsSheet -> {
                coroutineScope.launch {
                    sheetState.show()
                }
            }
            SmarthomeViewEvent.CloseSheet -> {
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
            else -> {
                // Other events need no handling here
            }
        }
    }
}
