/*
 * Sets a dimmer's level only after checking that the smart-home service is available, then maps
 * the repository's network result to a domain result. The service check runs first, so no request
 * is sent when it fails. An HTTP 504 status becomes a separate gateway-offline error.
 */
package cz.o2.smartbox.iot.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository

sealed class DimmerUseCase {

    class SetLevel(
        private val transducerRepository: TransducerRepository,
        private val serviceRepository: ServiceRepository
    ) {
        suspend operator fun invoke(deviceId: String, level: Int): Result {
            val smartHome = serviceRepository.getServiceOfGroup(PackageGroup.SMART_HOME)

            // The check passes when everything is allowed, or when a smart-home service exists and
            // is ordered; a service that is found but not ordered still blocks.
            if (!serviceRepository.isEverythingAllowed() && (smartHome == null || smartHome.ordered.not())) {
                // When no service is found, the reported name is empty.
                return Result.Error.MissingService(smartHome?.name.orEmpty())
            }

            return when (val result = transducerRepository.setLevel(deviceId, level)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> if (result.statusCode == 504) {
                    Result.Error.GatewayOffline
                } else Result.Error.Unknown
                else -> Result.Error.Unknown
            }
        }
    }

    sealed class Result {
        object Success : Result()

        sealed class Error : Result() {
            object Connection : Error()
            object GatewayOffline : Error()
            data class MissingService(
                val serviceName: String
            ) : Error()

            object Unknown : Error()
        }
    }
}
