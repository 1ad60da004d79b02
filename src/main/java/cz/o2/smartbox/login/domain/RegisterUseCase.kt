/*
 * Turns the repository's registration response for a one-time code into a single Result the caller
 * can branch on. Register.invoke calls loginRepository.register(otp) once. It maps a success
 * payload by counting failed and succeeded gateways, and maps a failure by HTTP status or
 * exception type. Result holds the gateway outcomes plus a sealed Error set for everything that
 * stopped registration.
 */
package cz.o2.smartbox.login.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.core.exception.KeyStoreInitException
import java.net.HttpURLConnection

sealed class RegisterUseCase private constructor()  {
    class Register(
        private val loginRepository: LoginRepository,
    ) {
        suspend operator fun invoke(
            otp: String
        ): Result {
            return when (val registerResult = loginRepository.register(otp)) {
                is NetworkResult.Success -> {
                    // Null lists count as empty, so a success payload with neither list yields
                    // Result.Success.
                    val errorRegisterList = registerResult.data.errorRegisterList.orEmpty()
                    val successRegisterList = registerResult.data.successRegisterList.orEmpty()
                    when {
                        errorRegisterList.isEmpty() -> {
                            Result.Success
                        }
                        // Example: one failure and two successes give PartialSuccessOneFail with
                        // that gateway's name, while two failures and one success fall through to
                        // the next branch.
                        errorRegisterList.size == 1 && successRegisterList.isNotEmpty() -> {
                            Result.PartialSuccessOneFail(errorRegisterList[0].gatewayName)
                        }
                        successRegisterList.isNotEmpty() -> {
                            // The failed names are joined into one string with joinToString's
                            // default ", " separator.
                            Result.PartialSuccessMultiFail(errorRegisterList.joinToString { it.gatewayName })
                        }
                        else -> {
                            // Reached only when no gateway succeeded and at least one failed.
                            Result.AllGatewaysFail(errorRegisterList.map { it.gatewayName })
                        }
                    }
                }
                is NetworkResult.Failure.Http -> {
                    when (registerResult.statusCode) {
                        in listOf(
                            HttpURLConnection.HTTP_UNAUTHORIZED,
                            HttpURLConnection.HTTP_FORBIDDEN,
                            HttpURLConnection.HTTP_NOT_FOUND,
                            HttpURLConnection.HTTP_PRECON_FAILED
                        ) -> {
                            // Falls back to O2CAS when no auth entity is stored, so
                            // CredentialsExpired always carries a provider.
                            val authProvider =
                                loginRepository.authEntity?.authProvider ?: AuthProvider.O2CAS
                            Result.Error.CredentialsExpired(authProvider)
                        }
                        440 -> {
                            Result.Error.CodeExpired
                        }
                        439 -> {
                            Result.Error.WrongCode
                        }
                        else -> {
                            Result.Error.Unknown
                        }
                    }
                }
                is NetworkResult.Failure.Security -> {
                    // Any security failure other than a KeyStoreInitException is reported as a
                    // certificate save error.
                    if(registerResult.exception is KeyStoreInitException) {
                        Result.Error.KeyStoreInitError
                    } else {
                        Result.Error.CertificateSaveError
                    }
                }
                NetworkResult.Failure.IO,
                NetworkResult.Failure.NotConnected -> {
                    Result.Error.Connection
                }
                else -> {
                    // Any other NetworkResult case is reported as Unknown.
                    Result.Error.Unknown
                }
            }
        }
    }

    sealed class Result {
        sealed class Error : Result() {
            object CodeExpired : Error()
            object WrongCode : Error()
            object Connection : Error()
            object Unknown : Error()
            data class CredentialsExpired(val authProvider: AuthProvider) : Error()
            object CertificateSaveError : Error()
            object KeyStoreInitError : Error()
        }
        data class PartialSuccessOneFail(val failedGatewayName: String): Result()
        /**
         * Holds the already joined names as one string, unlike AllGatewaysFail, which keeps a
         * list.
         */
        data class PartialSuccessMultiFail(val failedGatewayNames: String): Result()
        data class AllGatewaysFail(val failedGateways: List<String>): Result()
        object Success : Result()
    }
}
