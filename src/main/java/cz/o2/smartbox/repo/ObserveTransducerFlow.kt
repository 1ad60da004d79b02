/*
 * Presents a flow of nullable TransducerModelFull as a flow of TransducerModel; each collection
 * subscribes upstream through ObserveTransducerCollector, which converts every emission.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.db.model.TransducerModelFull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveTransducerFlow(
    private val upstream: Flow<TransducerModelFull?>,
) : Flow<TransducerModel?> {

    override suspend fun collect(collector: FlowCollector<TransducerModel?>) {
        upstream.collect(ObserveTransducerCollector(collector))
    }
}
