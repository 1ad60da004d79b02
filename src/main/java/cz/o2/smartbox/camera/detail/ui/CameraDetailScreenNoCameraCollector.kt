/*
 * Collects camera detail view events and pops the navigation back stack only on NoCameraError;
 * this collector ignores every other event.
 */
package cz.o2.smartbox.camera.detail.ui

import cz.o2.smartbox.camera.detail.viewmodel.CameraDetailViewEvent
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavController

internal class CameraDetailScreenNoCameraCollector(
    private val navController: NavController
) : FlowCollector<CameraDetailViewEvent> {
    override suspend fun emit(value: CameraDetailViewEvent) {
        if (value == CameraDetailViewEvent.NoCameraError) {
            navController.popBackStack()
        }
    }
}
