/*
 * Turns one-off view events from the user detail view model into UI effects: popping this screen,
 * returning to the menu, or showing the last-admin bottom sheet. It is handed to a flow as its
 * collector, and the given coroutine scope runs the sheet animation.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class UserDetailEventCollector(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : FlowCollector<UserDetailViewEvent> {
    override suspend fun emit(value: UserDetailViewEvent) {
        when (value) {
            UserDetailViewEvent.PopScreen -> {
                // Removes only the current destination from the back stack.
                navController.popBackStack()
            }
            UserDetailViewEvent.PopToMenu -> {
                // Pop back to the menu destination, keeping it on the stack
                navController.popBackStack("menu", false)
            }
            UserDetailViewEvent.OpenLastAdminSheet -> {
                // show() suspends while the sheet animates, so it runs in its own coroutine and
                // emit returns without waiting for it to finish.
                coroutineScope.launch { sheetState.show() }
            }
        }
    }
}
