/*
 * Receives device lists, runs them through the repository's fillBoosters and forwards the result
 * to the wrapped collector.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkDevicesCollector<T>(
    private val collector: FlowCollector<List<NetworkDeviceModel?>>,
    private val repository: NetworkDeviceRepository,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The list goes to fillBoosters, and that call's result goes to fillBoosters again. A null
        // or non-list value throws on the cast.
        collector.emit(repository.fillBoosters(repository.fillBoosters(((value as List<NetworkDeviceModel>))
        )))
    }
}
