/*
 * Maps the repository's NetworkResult for an O2 login onto a smaller Result. Success carries the
 * JWT. An HTTP 401 becomes Authorization, and any other HTTP status becomes Server. A missing
 * connection becomes Connection, and any other failure becomes Unknown. Login is nested in the
 * sealed class but does not extend it.
 */
package cz.o2.smartbox.login.domain

import cz.o2.smartbox.core.entity.NetworkResult

sealed class O2LoginUseCase {
    class Login(
        private val loginRepository: LoginRepository
    ) {
        suspend operator fun invoke(
            username: String,
            password: String
        ): Result {
            return when (val result = loginRepository.loginO2(username, password)) {
                is NetworkResult.Success -> Result.Success(result.data.jwt)
                is NetworkResult.Failure.Http -> {
                    // For example, 401 gives Authorization, while 403 or 500 gives Server.
                    if (result.statusCode == 401)
                        Result.Error.Authorization
                    else
                        Result.Error.Server
                }
                NetworkResult.Failure.NotConnected -> {
                    Result.Error.Connection
                }
                else -> Result.Error.Unknown
            }
        }
    }

    sealed class Result {
        data class Success(
            val jwt: String
        ) : Result()

        sealed class Error : Result() {
            object Connection : Error()
            object Authorization : Error()
            object Server : Error()
            object Unknown: Error()
        }
    }
}
