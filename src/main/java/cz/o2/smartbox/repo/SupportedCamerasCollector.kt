/*
 * Converts each emitted list of NetworkDeviceModelFull into a list of NetworkDeviceModel, element
 * by element, and forwards it.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModelFull
import kotlinx.coroutines.flow.FlowCollector

internal class SupportedCamerasCollector<T>(
    private val collector: FlowCollector<List<NetworkDeviceModel?>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null elements stay null at the same index, so the output keeps the input's size. An
        // empty list is forwarded as empty.
        collector.emit((value as List<NetworkDeviceModelFull?>).map { it?.toNetworkDeviceModel() })
    }
}
