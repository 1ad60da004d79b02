/*
 * Changes a gateway's security state once the user is shown to have smart home access, and maps
 * the repository's network result to a small result hierarchy for callers.
 */
package cz.o2.smartbox.state.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum

sealed class SetGatewayStateUseCase {
    sealed class Result {
        sealed class Error : Result() {
            object Server : Error()
            object Unknown : Error()
            object Connection : Error()
            data class MissingService(
                val serviceName: String,
            ) : Error()
        }
        object Success : Result()
    }

    class Set(
        private val gatewayStateRepository: GatewayStateRepository,
        private val serviceRepository: ServiceRepository,
    ) {
        suspend operator fun invoke(
            gatewayId: String? = null,
            newState: ChangeSecurityStateEnum,
        ): Result {
            val smartHomeService = serviceRepository.getServiceOfGroup(packageGroup = PackageGroup.SMART_HOME)
            // The change is blocked only when not everything is allowed and the smart home service
            // is absent or not ordered; the reported name is empty when no service was found.
            if (serviceRepository.isEverythingAllowed().not() && (smartHomeService == null || smartHomeService.ordered.not())) {
                return Result.Error.MissingService(
                    serviceName = smartHomeService?.name ?: "",
                )
            }

            // A null gatewayId is passed on to the repository unchanged; HTTP failures become
            // Server, no connection becomes Connection, and any other failure becomes Unknown.
            return when (val result = gatewayStateRepository.changeState(gatewayId, newState)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.Http -> Result.Error.Server
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }
}
