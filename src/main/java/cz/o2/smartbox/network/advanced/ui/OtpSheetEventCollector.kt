/*
 * Receives AdvancedNetworkViewEvent values as a flow collector and drives a modal bottom sheet:
 * the open event starts show(), the close event starts hide(), and every other event is ignored.
 */
package cz.o2.smartbox.network.advanced.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Shows or hides the OTP bottom sheet in response to view events.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class OtpSheetEventCollector(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : FlowCollector<AdvancedNetworkViewEvent> {
    override suspend fun emit(value: AdvancedNetworkViewEvent) {
        when (value) {
            AdvancedNetworkViewEvent.OpenOtpSheet -> {
                // Launching on the separate scope lets emit return at once, so the collecting flow
                // is not held up while the sheet animates.
                coroutineScope.launch {
                    sheetState.show()
                }
            }
            AdvancedNetworkViewEvent.CloseOtpSheet -> {
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
            else -> Unit
        }
    }
}
