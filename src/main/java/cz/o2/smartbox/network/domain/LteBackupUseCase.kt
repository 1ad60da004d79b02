/*
 * Turns the repository's read and write results for the LTE backup configuration into sealed
 * result types that callers can match exhaustively. Get and Set each call the injected
 * NetworkRepository once per invoke and keep no other state. A success passes through, with the
 * config for Get. NotConnected becomes Connection, an HTTP 504 becomes GatewayOffline, and any
 * other failure becomes Unknown.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.network.entity.LteBackupConfig
import java.net.HttpURLConnection

sealed class LteBackupUseCase {
    /**
     * Because invoke is a suspend function, it must be called from a coroutine, and each call asks
     * the repository again rather than reusing an earlier result.
     */
    class Get(private val networkRepository: NetworkRepository) {
        sealed class Result {
            data class Success(val lteBackupConfig: LteBackupConfig) : Result()
            sealed class Error : Result() {
                object Connection : Error()
                object GatewayOffline : Error()
                object Unknown : Error()
            }
        }

        suspend operator fun invoke(): Result =
            when (val result = networkRepository.getLteBackupConfig()) {
                is NetworkResult.Success -> Result.Success(result.data)
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    // Only 504 is singled out here, so a 400 or 500 from the read falls through to
                    // Unknown.
                    HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                else -> Result.Error.Unknown
            }
    }

    class Set(private val networkRepository: NetworkRepository) {
        sealed class Result {
            object Success : Result()
            sealed class Error : Result() {
                object Connection : Error()
                object GatewayOffline : Error()
                object WrongPin : Error()
                object Unknown : Error()
            }
        }

        /**
         * The pin may be null; both values are passed to the repository unchanged.
         */
        suspend operator fun invoke(apn: String, pin: String?): Result =
            when (val result = networkRepository.setLteBackupConfig(apn, pin)) {
                is NetworkResult.Success -> Result.Success
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    // A 400 on write is treated as a rejected pin, a case that exists only in Set.
                    HttpURLConnection.HTTP_BAD_REQUEST -> Result.Error.WrongPin
                    HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                else -> Result.Error.Unknown
            }
    }
}
