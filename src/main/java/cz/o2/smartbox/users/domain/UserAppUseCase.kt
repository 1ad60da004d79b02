/*
 * Deletes an app by id through UserRepository and maps the NetworkResult to a sealed Result.
 * Delete keeps no state besides the repository, and Result is declared beside Delete rather than
 * inside it.
 */
package cz.o2.smartbox.users.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.UserRepository

sealed class UserAppUseCase {

    class Delete(
        private val userRepository: UserRepository
    ) {
        suspend operator fun invoke(appId: String): Result {
            return when (val result = userRepository.deleteApp(appId)) {
                is NetworkResult.Success -> Result.Success

                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    // A 403 becomes Forbidden and every other HTTP status becomes Request, while
                    // failures that are neither HTTP nor NotConnected become Unknown.
                    403 -> Result.Error.Forbidden

                    else -> Result.Error.Request
                }

                NetworkResult.Failure.NotConnected -> Result.Error.Connection

                else -> Result.Error.Unknown
            }
        }
    }

    sealed class Result {
        object Success : Result()
        sealed class Error : Result() {
            object Forbidden : Error()
            object Request : Error()
            object Connection : Error()
            object Unknown : Error()
        }
    }
}
