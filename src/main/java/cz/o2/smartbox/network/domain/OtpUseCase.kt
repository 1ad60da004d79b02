/*
 * Fetches an OTP code from the repository and maps the network result onto a small result
 * hierarchy. Success carries the code, HTTP 504 becomes GatewayOffline, no connection becomes
 * Connection, and every other failure becomes Unknown.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult

sealed class OtpUseCase {
    class Get(private val networkRepository: NetworkRepository) {
        suspend operator fun invoke() = when (val result = networkRepository.getOtp()) {
            is NetworkResult.Success -> Result.Success(result.data)
            is NetworkResult.Failure.Http -> if (result.statusCode == 504) Result.Error.GatewayOffline else Result.Error.Unknown
            is NetworkResult.Failure.NotConnected -> Result.Error.Connection
            else -> Result.Error.Unknown
        }
    }

    sealed class Result {
        data class Success(val otpCode: String) : Result()

        sealed class Error : Result() {
            object GatewayOffline : Error()
            object Connection : Error()
            object Unknown : Error()
        }
    }
}
