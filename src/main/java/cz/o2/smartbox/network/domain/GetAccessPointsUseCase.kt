/*
 * Wraps NetworkRepository access-point calls in small suspend use cases that callers invoke like
 * functions. Get and GetGuest turn the repository's NetworkResult into the nested Result type.
 * GetHomeWifi returns the repository's Wifi24 network model without any conversion.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.entity.AccessPointsPair

sealed class GetAccessPointsUseCase {

    class Get(
        private val networkRepository: NetworkRepository
    ) {

        suspend operator fun invoke(): Result {
            return when (val response = networkRepository.getAccessPoints()) {
                is NetworkResult.Success -> Result.Success(response.data)
                // Only the NotConnected failure becomes NoConnection; any other non-success result
                // falls through to Error.
                NetworkResult.Failure.NotConnected -> Result.NoConnection
                else -> Result.Error
            }
        }
    }

    class GetGuest(
        private val networkRepository: NetworkRepository
    ) {

        suspend operator fun invoke(): Result {
            return when (val response = networkRepository.getGuestAccessPoints()) {
                is NetworkResult.Success -> Result.Success(response.data)
                NetworkResult.Failure.NotConnected -> Result.NoConnection
                else -> Result.Error
            }
        }
    }

    class GetHomeWifi(
        private val networkRepository: NetworkRepository
    ) {

        suspend operator fun invoke(): AccessPointModel? {
            // A null from the repository reaches the caller unchanged, so callers must handle it.
            return networkRepository.getNetwork(networkTypeEnum = NetworkType.Wifi24)
        }
    }

    /**
     * Result of Get and GetGuest: only Success carries data, the AccessPointsPair returned by the
     * repository.
     */
    sealed class Result {
        data class Success(val accessPointsPair: AccessPointsPair) : Result()
        object NoConnection : Result()
        object Error : Result()
    }
}
