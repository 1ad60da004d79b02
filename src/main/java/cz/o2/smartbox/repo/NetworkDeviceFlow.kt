/*
 * Wraps a flow of NetworkDeviceModelFull so that collectors receive NetworkDeviceModel instead.
 * Each call to collect collects the source, and NetworkDeviceCollector converts every value before
 * it reaches the caller.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModelFull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkDeviceFlow(
    private val source: Flow<NetworkDeviceModelFull?>
) : Flow<NetworkDeviceModel?> {
    override suspend fun collect(collector: FlowCollector<NetworkDeviceModel?>) {
        source.collect(NetworkDeviceCollector(collector))
    }
}
