/*
 * Wraps three gateway calls on the repository (info fetch, reboot and reset) and turns each
 * NetworkResult into a small result type that callers can branch on. Get and Reboot share the
 * outer Result, while Reset has its own nested Result whose Success carries a Boolean from the
 * response. All three use the same mapping: success passes through, HTTP 504 becomes
 * GatewayOffline, NotConnected becomes NoConnection, and any other HTTP status or failure becomes
 * Unknown.
 */
package cz.o2.smartbox.menu.domain

import cz.o2.smartbox.core.entity.NetworkResult

sealed class GatewayInfoUseCase {
    class Get(private val menuRepository: MenuRepository) {
        suspend operator fun invoke(): Result =
            when (val result = menuRepository.getGwInfo()) {
                is NetworkResult.Success<Unit> -> Result.Success
                is NetworkResult.Failure.Http -> {
                    // Only status 504 is singled out as GatewayOffline; for example, 500 or 404
                    // falls to Unknown.
                    if (result.statusCode == 504) Result.Error.GatewayOffline
                    else Result.Error.Unknown
                }
                is NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
    }

    class Reboot(private val menuRepository: MenuRepository) {
        suspend operator fun invoke(): Result =
            when (val result = menuRepository.rebootGw()) {
                is NetworkResult.Success<Unit> -> Result.Success
                is NetworkResult.Failure.Http -> {
                    if (result.statusCode == 504) Result.Error.GatewayOffline
                    else Result.Error.Unknown
                }
                is NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
    }

    class Reset(private val menuRepository: MenuRepository) {
        sealed class Result {
            data class Success(val hasMoreGateways: Boolean) : Result()
            sealed class Error : Result() {
                object Unknown : Error()
                object Request : Error()
                object GatewayOffline : Error()
                object NoConnection : Error()
            }
        }

        suspend operator fun invoke(): Result =
            when (val result = menuRepository.resetGw()) {
                is NetworkResult.Success -> Result.Success(result.data)
                is NetworkResult.Failure.Http -> {
                    if (result.statusCode == 504) Result.Error.GatewayOffline
                    else Result.Error.Unknown
                }
                is NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
    }

    /**
     * Get and Reboot return this type, but Reset returns its own nested Result, so code that
     * matches on a Reset result must use Reset.Result.
     */
    sealed class Result {
        object Success : Result()
        sealed class Error : Result() {
            object Unknown : Error()
            object Request : Error()
            object GatewayOffline : Error()
            object NoConnection : Error()
        }
    }
}
