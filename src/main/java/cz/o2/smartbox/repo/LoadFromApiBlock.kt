/*
 * Refreshes the current gateway's transducers from the API. It fetches blacklisted devices and
 * transducers concurrently in the given scope and maps each transducer with a blacklist flag. It
 * then runs timeout processing on the mapped models and stores them for the gateway. Any exception
 * returns the handler's result instead of Success.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.entity.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LoadFromApiBlock(
    private val repository: TransducerRepository,
    private val partAfterTimeout: PartId?,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(scope: CoroutineScope): NetworkResult<Unit> {
        try {
            val gatewayId = repository.gatewayRepository.getCurrentGatewayId()

            val deferredBlacklisted = scope.async {
                repository.apiServiceProvider.apiService.getBlacklistedDevices(gatewayId)
            }

            val deferredTransducers = scope.async {
                repository.apiServiceProvider.apiService.getTransducers(gatewayId)
            }

            // Both requests are already running, so awaiting the blacklist first does not make
            // them sequential. A failure in either one is rethrown here into the catch.
            val blacklisted = deferredBlacklisted.await().devices
            val transducersResponse = deferredTransducers.await()

            // mapNotNull drops transducers for which the mapper returns null. For example,
            // blacklist ids [a, b] and deviceId b give true.
            val models = transducersResponse.transducers.mapNotNull { entity ->
                repository.transducerMapper.map(
                    entity.data.deviceEntity,
                    entity.gatewayId,
                    blacklisted.any { it == entity.deviceId },
                )
            }

            repository.processTimeouts(models, partAfterTimeout)

            repository.transducerModelDao.insertMappedModels(gatewayId, models)
        } catch (e: Exception) {
            return repository.networkExceptionHandler.handleException(e)
        }

        return NetworkResult.Success(Unit)
    }
}
