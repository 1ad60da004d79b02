package cz.o2.smartbox.camera.detail.ui

import cz.o2.smartbox.camera.detail.viewmodel.CameraDetailViewEvent
import kotlinx.coroutines.flow.FlowCollector
import x3.l_2

/**
 * Reacts only to NoCameraError and ignores every other event.
 */
internal class CameraDetailScreenNoCameraCollector(
    private val navController: l_2
) : FlowCollector<CameraDetailViewEvent> {
    override suspend fun emit(value: CameraDetailViewEvent) {
        if (value == CameraDetailViewEvent.NoCameraError) {
            // Called once per NoCameraError emitted, so repeated errors call it repeatedly.
            navController.l()
        }
    }
}
