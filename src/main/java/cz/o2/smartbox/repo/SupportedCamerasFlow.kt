/*
 * Wraps a flow of NetworkDeviceModelFull lists so that collectors receive NetworkDeviceModel
 * lists. Each collect subscribes to the source and converts every list through
 * SupportedCamerasCollector.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModelFull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SupportedCamerasFlow(
    private val source: Flow<List<NetworkDeviceModelFull?>>
) : Flow<List<NetworkDeviceModel?>> {
    override suspend fun collect(collector: FlowCollector<List<NetworkDeviceModel?>>) {
        source.collect(SupportedCamerasCollector(collector))
    }
}
