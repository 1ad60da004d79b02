/*
 * Turns menu view events into UI effects: closing the sheet through a supplied callback, opening
 * app security, showing the bottom sheet, hiding the keyboard or showing an error toast. As a flow
 * collector, emit handles one event at a time in collection order, and events not matched here are
 * ignored.
 */
package cz.o2.smartbox.menu.main.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import cz.o2.smartbox.menu.R
import cz.o2.smartbox.menu.main.viewmodel.MenuViewEvent
import cz.o2.smartbox.security.app.domain.openAppSecurity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MenuEventCollector(
    private val closeSheet: () -> Unit,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
) : FlowCollector<MenuViewEvent> {
    override suspend fun emit(event: MenuViewEvent) {
        when (event) {
            MenuViewEvent.CloseSheet -> closeSheet()
            MenuViewEvent.OpenSecurityScreen -> navController.openAppSecurity()
            // show suspends while the sheet animates, so it runs in its own coroutine and emit
            // returns at once.
            MenuViewEvent.OpenSheet -> coroutineScope.launch { sheetState.show() }
            // With no keyboard controller available this event does nothing.
            MenuViewEvent.HideKeyboard -> keyboardController?.hide()
            MenuViewEvent.OpenStoreError -> Toast.makeText(
                context,
                R.string.general_error_unknown_title,
                Toast.LENGTH_SHORT
            ).show()
            else -> Unit
        }
    }
}
