/*
 * Wraps the repository calls that add and remove a user's secondary phone numbers, and turns each
 * NetworkResult into a sealed Result that callers can match exhaustively. Add and Remove each hold
 * a UserRepository, make one suspend repository call per invoke and keep no state of their own, so
 * they can be called in any order. Each has its own Result hierarchy holding only the errors its
 * own mapping can return.
 */
package cz.o2.smartbox.users.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.UserRepository

class PhoneNumbersUseCase {

    class Add(
        private val userRepository: UserRepository
    ) {
        suspend operator fun invoke(userId: String, number: String): Result {
            return when (val result = userRepository.addSecondaryPhoneNumber(userId, number)) {
                is NetworkResult.Success -> Result.Success

                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    // Statuses are matched exactly, so any other HTTP status, for example 400 or
                    // 500, becomes Request.
                    422 -> Result.Error.NotAllowed
                    409 -> Result.Error.AlreadyUsed

                    else -> Result.Error.Request
                }

                // Any NetworkResult that is not Success, an Http failure or NotConnected falls
                // through to Unknown.
                NetworkResult.Failure.NotConnected -> Result.Error.Connection

                else -> Result.Error.Unknown
            }
        }

        sealed class Result {
            object Success : Result()
            sealed class Error : Result() {
                object NotAllowed : Error()
                object AlreadyUsed: Error()
                object Request : Error()
                object Connection : Error()
                object Unknown : Error()
            }
        }
    }

    class Remove(
        private val userRepository: UserRepository
    ) {
        suspend operator fun invoke(userId: String, number: String): Result {
            return when (val result = userRepository.removeSecondaryPhoneNumber(userId, number)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    // Only 403 is singled out here, so a 409 or 422 from removal maps to Request
                    // rather than to an AlreadyUsed or NotAllowed case.
                    403 -> Result.Error.Forbidden
                    else -> Result.Error.Request
                }

                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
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
}
