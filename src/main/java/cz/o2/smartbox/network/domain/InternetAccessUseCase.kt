/*
 * Turns repository results for reading and writing a device's internet access schedule into small
 * result hierarchies that callers can branch on. Get and Set each hold a NetworkRepository and are
 * called as suspend functions with a device id. Each one maps the NetworkResult to a result:
 * success to Success, not-connected to Connection, HTTP 504 to GatewayOffline, and anything else
 * to Unknown. The two classes share no state.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.network.entity.InternetScheduleInfo

/**
 * Get and Set are nested classes, not subclasses, so this sealed class only groups them; each is
 * built with a repository and then called like a function.
 */
sealed class InternetAccessUseCase {
    class Get(private val networkRepository: NetworkRepository) {
        sealed class Result {
            data class Success(val internetScheduleInfo: InternetScheduleInfo) : Result()
            sealed class Error : Result() {
                object Connection : Error()
                object GatewayOffline : Error()
                object Unknown : Error()
            }
        }

        suspend operator fun invoke(deviceId: String): Result {
            return when (val result = networkRepository.getInternetAccess(deviceId)) {
                is NetworkResult.Success -> Result.Success(result.data)
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    // Only a 504 gets its own error; any other status, such as 500 or 404, becomes
                    // Unknown.
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                else -> Result.Error.Unknown
            }
        }
    }

    class Set(private val networkRepository: NetworkRepository) {
        sealed class Result {
            object Success : Result()
            sealed class Error : Result() {
                object Connection : Error()
                object GatewayOffline : Error()
                object Unknown : Error()
            }
        }

        suspend operator fun invoke(deviceId: String, internetScheduleInfo: InternetScheduleInfo): Result {
            return when (val result = networkRepository.setInternetAccess(deviceId, internetScheduleInfo)) {
                is NetworkResult.Success -> Result.Success
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                else -> Result.Error.Unknown
            }
        }
    }
}
