/*
 * Runs the gateway setup through OnBoardRepository and maps its NetworkResult to a simpler Result:
 * success, no connection, or an unknown error.
 */
package cz.o2.smartbox.onboard.domain

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.entity.NetworkResult

sealed class OnBoardUseCase {
    class Setup(private val onBoardRepository: OnBoardRepository) {
        suspend operator fun invoke(
            name: String,
            icon: BoxIconType
        ): Result {
            val result = onBoardRepository.runSetup(name, icon)
            // Only NotConnected counts as a connection error here; every other failure, IO
            // included, becomes Unkonwn.
            return when (result) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unkonwn
            }
        }
    }


    sealed class Result {
        object Success : Result()

        sealed class Error : Result() {
            object NoConnection : Error()
            object Unkonwn : Error()
        }
    }
}
