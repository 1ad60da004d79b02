/*
 * Collects view-model events from a flow and turns them into UI effects: showing or hiding the
 * bottom sheet, a toast saying the box is restarting, or popping the navigation back stack. Any
 * event not matched here is ignored.
 */
package cz.o2.smartbox.menu.general.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController

import cz.o2.smartbox.menu.R
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class GeneralSettingsEventHandler(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val navController: NavController,
    private val sheetState: ModalBottomSheetState,
) : FlowCollector<GeneralSettingsViewEvent> {
    override suspend fun emit(event: GeneralSettingsViewEvent) {
        when (event) {
            // show() and hide() suspend while the sheet animates, so they run in a launched
            // coroutine and emit returns at once instead of holding up the collector.
            GeneralSettingsViewEvent.CloseSheet -> coroutineScope.launch { sheetState.hide() }
            GeneralSettingsViewEvent.OpenSheet -> coroutineScope.launch { sheetState.show() }
            GeneralSettingsViewEvent.BoxIsRestarting ->
                Toast.makeText(context, R.string.menu_general_reboot_success, Toast.LENGTH_SHORT).show()
            // The Boolean result of popBackStack is discarded.
            GeneralSettingsViewEvent.PopScreen -> navController.popBackStack()
            else -> {}
        }
    }
}
