/*
 * Sends the onboarding touch through OnBoardRepository and folds its NetworkResult into Success, a
 * connection error or an unknown error.
 */
package cz.o2.smartbox.onboard.domain

import cz.o2.smartbox.core.entity.NetworkResult

sealed class TouchUseCase {

    class Touch(
        private val onBoardRepository: OnBoardRepository
    ) {
        suspend operator fun invoke(marketingEnabled: Boolean): Result {
            // Unlike the setup use case, IO failures are grouped with NotConnected as connection
            // errors; any other failure is Unknown.
            return when (onBoardRepository.touch(marketingEnabled)) {
                is NetworkResult.Failure.NotConnected,
                is NetworkResult.Failure.IO -> Result.Error.Connection
                is NetworkResult.Success -> Result.Success
                else -> Result.Error.Unknown
            }
        }
    }

    sealed class Result {
        object Success : Result()

        sealed class Error : Result() {
            object Connection : Error()
            object Unknown : Error()
        }
    }
}
