/*
 * Turns the network result of a phone number change into result types for the caller. Update sends
 * a new number through UserRepository.updateNumber, and ConfirmUpdate confirms it through
 * confirmNumberChange with the SMS code and the AuthEntity. Both map chosen HTTP status codes to
 * named errors, NotConnected to Connection and success to Success. The outer sealed class only
 * groups the two nested classes, which don't extend it.
 */
package cz.o2.smartbox.phone.change.domain

import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.repo.UserRepository

sealed class PhoneNumberUseCase {

    class ConfirmUpdate(private val userRepository: UserRepository) {

        sealed class Result {
            sealed class Error : Result() {
                /**
                 * Holds the authProvider of the AuthEntity that was passed to invoke.
                 */
                data class CredentialsExpired(val authProvider: AuthProvider) : Error()
                object WrongCode : Error()
                object CodeExpired : Error()
                object Request : Error()
                object Connection : Error()
                object Unknown : Error()
            }

            object Success : Result()
        }

        /**
         * Statuses 401, 403, 404 and 412 all map to CredentialsExpired. A 439 gives WrongCode and
         * a 440 gives CodeExpired. Any other HTTP status, such as 500, becomes Request.
         */
        suspend operator fun invoke(authEntity: AuthEntity, number: String, smsCode: String) =
            when (val result = userRepository.confirmNumberChange(authEntity, number, smsCode)) {

                is NetworkResult.Failure.Http ->
                    when (result.statusCode) {
                        401,
                        403,
                        404,
                        412 ->
                            Result.Error.CredentialsExpired(authEntity.authProvider)

                        439 ->
                            Result.Error.WrongCode

                        440 ->
                            Result.Error.CodeExpired

                        else ->
                            Result.Error.Request
                    }

                // Any NetworkResult that no branch matches becomes Unknown.
                NetworkResult.Failure.NotConnected ->
                    Result.Error.Connection

                is NetworkResult.Success ->
                    Result.Success

                else ->
                    Result.Error.Unknown
            }
    }

    class Update(private val userRepository: UserRepository) {

        sealed class Result {
            sealed class Error : Result() {
                object AlreadyUsed : Error()
                object NotAllowed : Error()
                object Request : Error()
                object Connection : Error()
                object Unknown : Error()
            }

            object Success : Result()
        }

        /**
         * A 422 gives NotAllowed and a 409 gives AlreadyUsed. Any other HTTP status, for example
         * 400, falls to Request.
         */
        suspend operator fun invoke(number: String) =
            when (val result = userRepository.updateNumber(number)) {

                is NetworkResult.Failure.Http ->
                    when (result.statusCode) {
                        422 -> Result.Error.NotAllowed
                        409 -> Result.Error.AlreadyUsed
                        else -> Result.Error.Request
                    }

                NetworkResult.Failure.NotConnected -> Result.Error.Connection

                is NetworkResult.Success -> Result.Success

                else -> Result.Error.Unknown
            }
    }
}
