/*
 * Three callable use cases each send an access point model through a different repository write.
 * Each one turns the network outcome into one shared Result: success, no connection, gateway
 * offline for HTTP 504, or unknown for anything else. None of them keeps state beyond the injected
 * repository.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.entity.NetworkResult
import java.net.HttpURLConnection

sealed class SetAccessPointsUseCase {

    class Set(private val networkRepository: NetworkRepository) {

        /**
         * The mapping works as follows: Success becomes Success, the NotConnected object becomes
         * Connection, an HTTP failure with status 504 becomes GatewayOffline, and any other status
         * or failure becomes Unknown. For example, status 500 yields Unknown.
         */
        suspend operator fun invoke(accessPoint: AccessPointModel): Result = when (val result = networkRepository.setAccessPoint(accessPoint)) {
            is NetworkResult.Success -> Result.Success
            NetworkResult.Failure.NotConnected -> Result.Error.Connection
            is NetworkResult.Failure.Http -> when (result.statusCode) {
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Result.Error.GatewayOffline
                else -> Result.Error.Unknown
            }

            else -> Result.Error.Unknown
        }
    }

    class SetGuest(private val networkRepository: NetworkRepository) {

        /**
         * This uses the same mapping as Set but writes through setGuestAccessPoint.
         */
        suspend operator fun invoke(accessPoint: AccessPointModel): Result = when (val result = networkRepository.setGuestAccessPoint(accessPoint)) {
            is NetworkResult.Success -> Result.Success
            NetworkResult.Failure.NotConnected -> Result.Error.Connection
            is NetworkResult.Failure.Http -> when (result.statusCode) {
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Result.Error.GatewayOffline
                else -> Result.Error.Unknown
            }
            else -> Result.Error.Unknown
        }
    }

    class SetSmartWifiPair(private val networkRepository: NetworkRepository) {

        /**
         * This uses the same mapping but writes through setSmartWifiAccessPoints, and success
         * carries no payload.
         */
        suspend operator fun invoke(accessPoint: AccessPointModel): Result = when (val result = networkRepository.setSmartWifiAccessPoints(accessPoint)) {
            is NetworkResult.Success -> Result.Success
            NetworkResult.Failure.NotConnected -> Result.Error.Connection
            is NetworkResult.Failure.Http -> when (result.statusCode) {
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Result.Error.GatewayOffline
                else -> Result.Error.Unknown
            }
            else -> Result.Error.Unknown
        }
    }

    /**
     * All three use cases share this type, so callers can test for Error to catch any failure
     * before checking the cause.
     */
    sealed class Result {
        sealed class Error : Result() {
            object Connection : Error()
            object GatewayOffline : Error()
            object Unknown : Error()
        }

        object Success : Result()
    }
}
