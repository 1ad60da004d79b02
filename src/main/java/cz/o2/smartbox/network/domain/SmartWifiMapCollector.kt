package cz.o2.smartbox.network.domain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a per-gateway map stream into a Boolean stream for one gateway; each upstream map yields
 * exactly one emitted value.
 */
class SmartWifiMapCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val gatewayId: String,
    private val repository: NetworkRepository,

    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Falls back to the stored flag when the map has no entry for this gateway
        val deviceBlacklist =
            (value as Map<String, Boolean>)[gatewayId] ?: repository.preferences.getBoolean(
                String.format("prefs_%s_has_smart_wifi", gatewayId)
            )
        collector.emit(deviceBlacklist)
    }
}
