/*
 * Turns a flow of per-gateway flag maps into a Boolean flow for one gateway. A missing entry falls
 * back to the stored preference.
 */
package cz.o2.smartbox.network.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmartWifiMapFlow(
    private val upstream: Flow<Map<String, Boolean>>,
    private val gatewayId: String,
    private val repository: NetworkRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SmartWifiMapCollector(collector,gatewayId,repository))
    }
}
