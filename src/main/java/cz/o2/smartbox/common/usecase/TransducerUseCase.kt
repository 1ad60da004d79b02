/*
 * Renames a device through the repository and maps its network result into a sealed result the
 * caller can branch on; invoke is a suspend operator, so callers run it from a coroutine.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.TransducerRepository
import java.net.HttpURLConnection

sealed class TransducerUseCase {

    class SetName(private val transducerRepository: TransducerRepository) {

        sealed class Result {
            sealed class Error: Result() {
                object Connection: Error()
                object GatewayOffline: Error()
                object Unknown: Error()
            }
            object Success: Result()
        }

        suspend operator fun invoke(
            deviceId: String,
            name: String
        ): Result = when (val result = transducerRepository.setDeviceName(deviceId, name)) {
            is NetworkResult.Success -> Result.Success
            is NetworkResult.Failure.Http -> {
                // Only HTTP 504 means the gateway is offline; any other status, such as 500,
                // becomes Unknown.
                if (result.statusCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Result.Error.GatewayOffline
                } else {
                    Result.Error.Unknown
                }
            }
            // Not being connected maps to Connection; every other failure kind falls through to
            // Unknown.
            NetworkResult.Failure.NotConnected -> Result.Error.Connection
            else -> Result.Error.Unknown
        }
    }
}
