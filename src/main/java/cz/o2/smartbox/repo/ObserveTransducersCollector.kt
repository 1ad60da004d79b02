/*
 * Adapts a collector of TransducerModel lists to accept TransducerModelFull lists, converting each
 * element with toTransducerModel; an empty list stays empty.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.db.model.TransducerModelFull
import kotlinx.coroutines.flow.FlowCollector

class ObserveTransducersCollector(
    private val downstream: FlowCollector<List<TransducerModel>>,
) : FlowCollector<List<TransducerModelFull>> {

    override suspend fun emit(value: List<TransducerModelFull>) {
        downstream.emit(value.map { it.toTransducerModel() })
    }
}
