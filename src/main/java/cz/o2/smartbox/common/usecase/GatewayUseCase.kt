/*
 * Renames the gateway and then sets its icon through GatewayRepository, turning each NetworkResult
 * into a small Result hierarchy for callers. The icon request is sent only after the rename
 * succeeds, so a failed rename leaves the icon untouched and returns that error.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository

sealed class GatewayUseCase {

    class SetNameAndIcon(
        private val gatewayRepository: GatewayRepository
    ) {
        suspend operator fun invoke(
            name: String,
            icon: BoxIconType
        ): Result {
            // NotConnected is matched as a single object, while Http is matched by type; any other
            // failure becomes Unknown.
            return when (gatewayRepository.setGatewayName(name)) {
                is NetworkResult.Success -> setIcon(icon)
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                is NetworkResult.Failure.Http -> Result.Error.Request
                else -> Result.Error.Unknown
            }
        }

        /**
         * Uses the same mapping as the rename step, so from the Result alone a caller cannot tell
         * which request failed.
         */
        private suspend fun setIcon(icon: BoxIconType): Result {
            return when (gatewayRepository.setGatewayIcon(icon)) {
                is NetworkResult.Success -> Result.Success
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                is NetworkResult.Failure.Http -> Result.Error.Request
                else -> Result.Error.Unknown
            }
        }
    }

    sealed class Result {

        sealed class Error : Result() {
            object NoConnection : Error()
            object Request : Error()
            object Unknown : Error()

            object GatewayOffline : Error()
        }

        object Success : Result()

    }

}
