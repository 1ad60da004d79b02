/*
 * Turns repository results for setting or removing a device's static IP address into one shared
 * Result hierarchy. SetStatic and RemoveStatic each call one NetworkDeviceRepository method and
 * map success, HTTP status codes and not-connected failures to results. Anything they do not match
 * becomes Unknown. Only SetStatic treats a 400 response as InvalidAddress.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.NetworkDeviceRepository

sealed class IpAddressUseCase {
    /**
     * One Result type serves both use cases, so RemoveStatic's return type allows InvalidAddress
     * even though its code never returns it.
     */
    sealed class Result {
        object Success : Result()
        sealed class Error : Result() {
            object GatewayOffline : Error()
            object Unknown : Error()
            object Connection : Error()

            // Nested under Error but derives directly from Result
            object InvalidAddress : Result()
        }
    }

    class SetStatic(private val networkDeviceRepository: NetworkDeviceRepository) {
        suspend operator fun invoke(deviceId: String, address: String): Result {
            return when (val repoResult = networkDeviceRepository.setStaticIpAddress(deviceId, address)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.Http -> when (repoResult.statusCode) {
                    // The status code is nullable, and a missing code ends up as Unknown, the same
                    // as an unlisted one.
                    null -> Result.Error.Unknown
                    504 -> Result.Error.GatewayOffline
                    // A 400 becomes InvalidAddress, which is not a Result.Error, so a caller that
                    // checks for Result.Error must handle it in a separate branch.
                    400 -> Result.Error.InvalidAddress
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }

    class RemoveStatic(private val networkDeviceRepository: NetworkDeviceRepository) {
        suspend operator fun invoke(deviceId: String): Result {
            return when (val repoResult = networkDeviceRepository.removeStaticIpAddress(deviceId)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.Http -> when (repoResult.statusCode) {
                    null -> Result.Error.Unknown
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }
}
