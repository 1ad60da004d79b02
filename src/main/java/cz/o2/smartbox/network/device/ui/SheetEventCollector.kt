/*
 * Collects one-off events from the network device view model and turns each into a UI effect:
 * closing the sheet, showing the modal bottom sheet, or popping the back stack.
 */
package cz.o2.smartbox.network.device.ui

import androidx.compose.material.ModalBottomSheetState
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewEvent
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SheetEventCollector(
    private val closeSheet: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val sheetState: ModalBottomSheetState,
) : FlowCollector<NetworkDeviceViewEvent> {
    override suspend fun emit(value: NetworkDeviceViewEvent) {
        when (value) {
            NetworkDeviceViewEvent.CloseSheet -> closeSheet()
            // show() suspends while the sheet animates, so it runs in its own coroutine and emit
            // returns without waiting for it.
            NetworkDeviceViewEvent.OpenSheet -> coroutineScope.launch { sheetState.show() }
            NetworkDeviceViewEvent.PopScreen -> navController.popBackStack()
        }
    }
}
