/*
 * Adapts a collector of NetworkDeviceModel so it can receive NetworkDeviceModelFull values,
 * converting each one before forwarding it.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModelFull
import kotlinx.coroutines.flow.FlowCollector

internal class CameraModelCollector<T>(
    private val collector: FlowCollector<NetworkDeviceModel?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value is forwarded as null; a non-null value of another type throws
        // ClassCastException here.
        collector.emit((value as NetworkDeviceModelFull?)?.toNetworkDeviceModel())
    }
}
