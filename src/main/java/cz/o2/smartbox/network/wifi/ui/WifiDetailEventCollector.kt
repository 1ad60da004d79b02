/*
 * Reacts to view events collected from a flow. On PopScreen it pops the navigation back stack, and
 * it ignores any other event.
 */
package cz.o2.smartbox.network.wifi.ui

import androidx.navigation.NavController
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewEvent

import kotlinx.coroutines.flow.FlowCollector

class WifiDetailEventCollector(
    private val navController: NavController
) : FlowCollector<WifiDetailViewEvent> {
    override suspend fun emit(value: WifiDetailViewEvent) {
        if (value == WifiDetailViewEvent.PopScreen) {
            navController.popBackStack()
        }
    }
}
