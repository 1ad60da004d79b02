/*
 * Changes a lock's state, but only when the smart home service may be used, and turns the network
 * reply into a small set of outcomes for the caller. ChangeState runs the service check first and
 * reaches the transducer repository only if the check passes. It then maps the reply onto Success
 * or an Error subtype.
 */
package cz.o2.smartbox.iot.domain

import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository

class LockUseCase {

    sealed class Result {
        object Success : Result()

        sealed class Error : Result() {
            object Connection : Error()
            object GatewayOffline : Error()
            object Unknown : Error()
            data class MissingService(val serviceName: String) : Error()
        }
    }

    class ChangeState(
        private val transducerRepository: TransducerRepository,
        private val serviceRepository: ServiceRepository
    ) {
        suspend operator fun invoke(deviceId: String, lockId: String, currentState: LockState, newState: LockState): Result {
            val service = serviceRepository.getServiceOfGroup(PackageGroup.SMART_HOME)
            // Without a full allowance the smart home service has to be ordered
            if (!serviceRepository.isEverythingAllowed() && service?.ordered != true) {
                // If no smart home service is found, or it has no name, serviceName is empty.
                return Result.Error.MissingService(service?.name.orEmpty())
            }

            val result = transducerRepository.changeLockState(deviceId, lockId, currentState, newState)

            return when (result) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> {
                    when (result.statusCode) {
                        // Only HTTP 504 counts as the gateway being offline. Any other status,
                        // such as 500, becomes Unknown, as does any failure type not matched
                        // above.
                        504 -> Result.Error.GatewayOffline
                        else -> Result.Error.Unknown
                    }
                }
                else -> Result.Error.Unknown
            }
        }
    }
}
