/*
 * Handles ServicesViewEvent values from a flow by hiding or showing the modal bottom sheet, and
 * ignores every other event.
 */
package cz.o2.smartbox.service.ui

import androidx.compose.material.ModalBottomSheetState
import cz.o2.smartbox.service.viewmodel.ServicesViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ServicesScreenCollector(
	private val coroutineScope: CoroutineScope,
	private val sheetState: ModalBottomSheetState,
) : FlowCollector<ServicesViewEvent> {
	public override suspend fun emit(value: ServicesViewEvent) {
		// Launches the sheet hide or show in the given scope.
		when(value) {
			// emit returns as soon as the job is launched, so collection does not wait for the
			// sheet to finish hiding or showing.
			ServicesViewEvent.CloseSheet -> coroutineScope.launch {
				this@ServicesScreenCollector.sheetState.hide()
			}
			ServicesViewEvent.OpenSheet -> coroutineScope.launch {
				this@ServicesScreenCollector.sheetState.show()
			}
			else -> Unit
		}
	}
}
