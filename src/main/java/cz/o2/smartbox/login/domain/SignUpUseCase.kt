/*
 * Runs the sign-up call of the login flow in three variants and turns its network outcome into a
 * domain Result. SignUp starts a fresh attempt: it logs out the current user, clears phone number
 * and delivery method, and stores the auth entity in LoginRepository. SignUpWithDeliveryMethod and
 * SignUpWithPhone each change one field of that shared repository state and call signUp again, so
 * they build on what SignUp stored. All three pass the response through parseResult, which picks
 * the error case from the failure kind and HTTP status.
 */
package cz.o2.smartbox.login.domain

import cz.o2.smartbox.api.response.api.SignupResponse
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.repo.CurrentUserRepository

sealed class SignUpUseCase {
    sealed class Result {
        data class Success(
            val deliveryMethod: String,
            val phoneNumber: String,
        ) : Result()

        sealed class Error : Result() {
            object Connection : Error()
            data class CredentialsExpired(val authProvider: AuthProvider) : Error()
            object NoPhone : Error()
            object PhoneNumberRestricted : Error()
            object Unknown : Error()
        }
    }

    companion object {
        /**
         * A 403 becomes CredentialsExpired carrying the given provider. IO and NotConnected both
         * become Connection, and any other failure becomes Unknown.
         */
        fun parseResult(
            networkResult: NetworkResult<SignupResponse>,
            authProvider: AuthProvider
        ): Result =
            when (networkResult) {
                is NetworkResult.Success -> {
                    Result.Success(
                        deliveryMethod = networkResult.data.deliveryMethod,
                        phoneNumber = networkResult.data.phoneNumber,
                    )
                }
                is NetworkResult.Failure.Http ->
                    // Maps HTTP status codes of the sign-up call to domain errors
                    when (networkResult.statusCode) {
                        403 -> Result.Error.CredentialsExpired(authProvider)
                        422 -> Result.Error.PhoneNumberRestricted
                        409 -> Result.Error.NoPhone
                        else -> Result.Error.Unknown
                    }
                NetworkResult.Failure.IO -> Result.Error.Connection
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
    }

    class SignUp(
        private val loginRepository: LoginRepository,
        private val currentUserRepository: CurrentUserRepository,
    ) {
        suspend operator fun invoke(authEntity: AuthEntity): Result {
            currentUserRepository.logout()
            // Clearing both fields keeps a phone or delivery method from an earlier attempt out of
            // the repository before the new auth entity is stored.
            loginRepository.run {
                phoneNumber = null
                deliveryMethod = null
                this.authEntity = authEntity
            }
            // signUp takes no arguments, so the fields set above are the only input this class
            // gives it.
            val networkResult = loginRepository.signUp()
            // If the repository holds no auth entity, the error is reported with O2CAS as the
            // provider.
            return parseResult(
                networkResult = networkResult,
                authProvider = loginRepository.authEntity?.authProvider ?: AuthProvider.O2CAS
            )
        }
    }

    class SignUpWithDeliveryMethod(
        private val loginRepository: LoginRepository,
        private val currentUserRepository: CurrentUserRepository,
    ) {
        suspend operator fun invoke(
            deliveryMethod: String? = null
        ): Result {
            currentUserRepository.logout()
            // Only the delivery method is replaced, and phone number and auth entity stay as an
            // earlier call left them. Calling with no argument clears it.
            loginRepository.run {
                this.deliveryMethod = deliveryMethod
            }
            val networkResult = loginRepository.signUp()
            return parseResult(
                networkResult = networkResult,
                authProvider = loginRepository.authEntity?.authProvider ?: AuthProvider.O2CAS
            )
        }
    }

    class SignUpWithPhone(
        private val loginRepository: LoginRepository,
        private val currentUserRepository: CurrentUserRepository,
    ) {

        suspend operator fun invoke(phoneNumber: String? = null): Result {
            currentUserRepository.logout()
            // The null default clears a stored phone number rather than keeping it.
            loginRepository.run {
                this.phoneNumber = phoneNumber
            }
            val networkResult = loginRepository.signUp()
            return parseResult(
                networkResult = networkResult,
                authProvider = loginRepository.authEntity?.authProvider ?: AuthProvider.O2CAS
            )
        }
    }
}
