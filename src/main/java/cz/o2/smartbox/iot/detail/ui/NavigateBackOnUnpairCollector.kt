/*
 * Collects detail-screen view events and pops the navigation back stack only when the event equals
 * DeviceUnpaired; it ignores every other event.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.navigation.NavController
import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewEvent
import kotlinx.coroutines.flow.FlowCollector

class NavigateBackOnUnpairCollector(private val navController: NavController) :
    FlowCollector<IotDetailViewEvent> {
    override suspend fun emit(value: IotDetailViewEvent) {
        if (value == IotDetailViewEvent.DeviceUnpaired) navController.popBackStack()
    }
}
