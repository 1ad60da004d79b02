/*
 * Switches an on/off element of a device on or off, with the smart home service check done before
 * any network call. Switch returns MissingService without calling the transducer repository when
 * that check fails. Otherwise it maps the repository's NetworkResult onto Success, Connection,
 * GatewayOffline or Unknown.
 */
package cz.o2.smartbox.iot.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository

class OnOffUseCase {

    sealed class Result {
        object Success : Result()

        sealed class Error : Result() {
            object Connection : Error()
            object GatewayOffline : Error()
            object Unknown : Error()
            data class MissingService(val serviceName: String) : Error()
        }
    }

    class Switch(
        private val transducerRepository: TransducerRepository,
        private val serviceRepository: ServiceRepository
    ) {
        suspend operator fun invoke(deviceId: String, onOffId: String, state: Boolean): Result {
            val service = serviceRepository.getServiceOfGroup(PackageGroup.SMART_HOME)
            // Without a full allowance the smart home service has to be ordered
            if (!serviceRepository.isEverythingAllowed() && service?.ordered != true) {
                // A missing service, or one with a null name, gives an empty serviceName.
                return Result.Error.MissingService(service?.name.orEmpty())
            }

            val result = transducerRepository.switchOnOff(deviceId, onOffId, state)

            return when (result) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> {
                    // A 504 status means the gateway is offline. Every other HTTP status, such as
                    // 404, is reported as Unknown.
                    when (result.statusCode) {
                        504 -> Result.Error.GatewayOffline
                        else -> Result.Error.Unknown
                    }
                }
                else -> Result.Error.Unknown
            }
        }
    }
}
