/*
 * Sends a list of device IDs to the transducer repository as the blacklist, then turns the network
 * outcome into a small domain result. Callers build Set with a repository and call it like a
 * function from a coroutine.
 */
package cz.o2.smartbox.iot.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.TransducerRepository

internal sealed class BlacklistUseCase {
    internal class Set(
        private val transducerRepository: TransducerRepository
    ) {
        suspend operator fun invoke(deviceIds: List<String>): Result {
            return when (val result = transducerRepository.setBlacklistedDevices(deviceIds)) {
                is NetworkResult.Success -> Result.Success
                // NotConnected is compared by equality rather than by type check; any failure
                // other than it or Http becomes Unknown.
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> Result.Error.Request
                else -> Result.Error.Unknown
            }
        }
    }

    sealed class Result {
        object Success : Result()

        sealed class Error : Result() {
            object Connection : Error()
            object Request : Error()
            object Unknown : Error()
        }
    }
}
