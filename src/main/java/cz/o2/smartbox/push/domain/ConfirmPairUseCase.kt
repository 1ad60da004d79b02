/*
 * Confirms device pairing by sending a token to the long-timeout API, then maps the outcome,
 * whether success, HTTP status or connection failure, to a Result case.
 */
package cz.o2.smartbox.push.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.NetworkResult

/**
 * Use-case for confirming pairing with the given token.
 */
sealed class ConfirmPairUseCase {
    sealed class Result {
        object Success : Result()
        sealed class Error : Result() {
            object PairingTimeout : Error()
            object GatewayTimeout : Error()
            object Unknown : Error()
            object Connection : Error()
        }
    }

    class Confirm(
        private val apiServiceProvider: ApiServiceProvider,
        private val networkExceptionHandler: NetworkExceptionHandler
    ) {
        suspend operator fun invoke(token: String): Result {
            // Any exception goes to the handler, so both paths yield a NetworkResult for the when
            // below to classify.
            val result = try {
                apiServiceProvider.longTimeoutApiService.confirmPairing(token)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
            return when (result) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.Http -> {
                    when (result.statusCode) {
                        // For example, HTTP 403 becomes PairingTimeout, while 500 becomes Unknown.
                        403 -> Result.Error.PairingTimeout
                        else -> Result.Error.Unknown
                    }
                }
                // Not-connected and IO failures both map to Connection, and any other failure maps
                // to Unknown.
                NetworkResult.Failure.NotConnected,
                NetworkResult.Failure.IO -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }
}
