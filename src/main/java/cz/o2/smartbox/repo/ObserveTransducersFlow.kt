/*
 * Presents a flow of TransducerModelFull lists as TransducerModel lists; collecting it collects
 * upstream through ObserveTransducersCollector, converting each emitted list in order.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.db.model.TransducerModelFull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveTransducersFlow(
    private val upstream: Flow<List<TransducerModelFull>>,
) : Flow<List<TransducerModel>> {

    override suspend fun collect(collector: FlowCollector<List<TransducerModel>>) {
        upstream.collect(ObserveTransducersCollector(collector))
    }
}
