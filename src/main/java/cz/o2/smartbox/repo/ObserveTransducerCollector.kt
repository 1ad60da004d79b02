/*
 * Adapts a collector of TransducerModel values to accept TransducerModelFull, converting each
 * emission with toTransducerModel and passing null through unchanged.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.db.model.TransducerModelFull
import kotlinx.coroutines.flow.FlowCollector

class ObserveTransducerCollector(
    private val downstream: FlowCollector<TransducerModel?>,
) : FlowCollector<TransducerModelFull?> {

    override suspend fun emit(value: TransducerModelFull?) {
        downstream.emit(value?.toTransducerModel())
    }
}
