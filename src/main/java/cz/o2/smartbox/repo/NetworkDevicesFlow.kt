/*
 * Wraps a flow of device lists. Each list the source emits goes through NetworkDevicesCollector,
 * and so through the repository's fillBoosters, before it reaches the caller's collector.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkDevicesFlow(
    private val source: Flow<List<NetworkDeviceModel>>,
    private val repository: NetworkDeviceRepository,
) : Flow<List<NetworkDeviceModel?>> {
    override suspend fun collect(collector: FlowCollector<List<NetworkDeviceModel?>>) {
        source.collect(NetworkDevicesCollector(collector, repository))
    }
}
