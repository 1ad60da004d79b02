/*
 * Two callable use cases read the Smart Wifi blacklist and switch Smart Wifi on or off through the
 * injected repository. Each nests its own result type. Both apply the same failure mapping: no
 * connection, HTTP 504 as gateway offline, and anything else as unknown. Only the blacklist read
 * carries data on success.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import java.net.HttpURLConnection

sealed class SmartWifiUseCase {

    class GetBlacklist(private val networkRepository: NetworkRepository) {

        /**
         * The Success branch wraps result.data as the blacklist, so the repository's success
         * payload must be a SmartWifiBlacklist. Any status other than 504, such as 503, ends as
         * Unknown.
         */
        suspend operator fun invoke(): Result = when (val result = networkRepository.getSmartWifiBlacklist()) {
            is NetworkResult.Success -> Result.Success(result.data)
            NetworkResult.Failure.NotConnected -> Result.Error.Connection
            is NetworkResult.Failure.Http -> when (result.statusCode) {
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Result.Error.GatewayOffline
                else -> Result.Error.Unknown
            }
            else -> Result.Error.Unknown
        }

        sealed class Result {
            sealed class Error : Result() {
                object Connection : Error()
                object GatewayOffline : Error()
                object Unknown : Error()
            }

            data class Success(val blacklist: SmartWifiBlacklist) : Result()
        }
    }

    class Set(private val networkRepository: NetworkRepository) {

        /**
         * The enable flag is passed unchanged to setSmartWifi, and the failure mapping matches
         * GetBlacklist.
         */
        suspend operator fun invoke(enable: Boolean): Result = when (val result = networkRepository.setSmartWifi(enable)) {
            is NetworkResult.Success -> Result.Success
            NetworkResult.Failure.NotConnected -> Result.Error.Connection
            is NetworkResult.Failure.Http -> when (result.statusCode) {
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Result.Error.GatewayOffline
                else -> Result.Error.Unknown
            }
            else -> Result.Error.Unknown
        }

        sealed class Result {
            sealed class Error : Result() {
                object Connection : Error()
                object GatewayOffline : Error()
                object Unknown : Error()
            }

            object Success : Result()
        }
    }
}
