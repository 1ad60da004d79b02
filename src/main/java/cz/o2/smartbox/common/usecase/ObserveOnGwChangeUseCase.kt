/*
 * Keeps one observation job running for whichever gateway the repository reports as current, and
 * replaces that job whenever a new gateway id is emitted.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.Job

sealed class ObserveOnGwChangeUseCase {
    class Observe(
        private val gatewayRepository: GatewayRepository,
    ) {
        private var lastObservationJob: Job? = null

        /**
         * Suspends for as long as the id flow keeps emitting. The builder must start and return
         * the job for the given id, and this code cancels a job only when a newer id arrives.
         */
        suspend operator fun invoke(jobBuilder: (gatewayGlobalId: String) -> Job) {
            gatewayRepository.observeCurrentGatewayId().collect { gwId ->
                // Stop observing the previous gateway before starting on the new one
                lastObservationJob?.cancel()
                lastObservationJob = jobBuilder(gwId)
            }
        }
    }
}
