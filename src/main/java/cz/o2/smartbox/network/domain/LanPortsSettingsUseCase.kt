/*
 * Wraps three gateway LAN-port operations as suspendable, callable use cases around
 * AdvancedNetworkRepository: loading the trusted-port settings with the O2 TV mode, changing the
 * TV mode, and changing one port. Each invoke makes exactly one repository call and maps its
 * NetworkResult onto that use case's own Result. Success passes data through, NotConnected becomes
 * Connection, HTTP 504 becomes GatewayOffline, and every other failure becomes Unknown. The use
 * cases share no state beyond their injected repository and need no particular call order.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.network.entity.LanPortsSettings
import cz.o2.smartbox.network.entity.PortSetting

/**
 * The outer sealed class only groups the three use cases; Get, SetO2TvMode and SetPort are nested
 * inside it and do not extend it.
 */
sealed class LanPortsSettingsUseCase {
    class Get(
        private val advancedNetworkRepository: AdvancedNetworkRepository
    ) {
        /**
         * The Result hierarchy is nested per use case, so a when over one use case's Result is
         * exhaustive with one success and three error objects.
         */
        sealed class Result {
            data class Success(
                val status: LanPortsSettings,
                val o2TvMode: O2TvMode
            ) : Result() {

            }

            sealed class Error : Result() {
                object Connection : Error()
                object Unknown : Error()
                object GatewayOffline : Error()
            }
        }

        suspend operator fun invoke(): Result {
            return when (val result = advancedNetworkRepository.loadTrustedPorts()) {
                is NetworkResult.Success -> {
                    // The repository returns a pair, so for data = (settings, mode) this builds
                    // Success(status = settings, o2TvMode = mode).
                    Result.Success(
                        status = result.data.first,
                        o2TvMode = result.data.second
                    )
                }
                is NetworkResult.Failure.NotConnected -> {
                    Result.Error.Connection
                }
                is NetworkResult.Failure.Http -> {
                    // HTTP 504 means the gateway is unreachable
                    if (result.statusCode == 504) {
                        Result.Error.GatewayOffline
                    } else {
                        Result.Error.Unknown
                    }
                }
                else -> {
                    // Failure kinds other than NotConnected and Http land here, so callers cannot
                    // tell them apart from a non-504 HTTP error such as 500.
                    Result.Error.Unknown
                }
            }
        }
    }

    class SetO2TvMode(
        private val advancedNetworkRepository: AdvancedNetworkRepository
    ) {
        sealed class Result {
            object Success : Result() {

            }

            sealed class Error : Result() {
                object Connection : Error()
                object Unknown : Error()
                object GatewayOffline : Error()
            }
        }

        /**
         * The new mode is sent together with a full LanPortsSettings value, so the caller must
         * supply port settings as well, for example the status from a Get result.
         */
        suspend operator fun invoke(
            o2TvMode: O2TvMode,
            lanPortsSettings: LanPortsSettings
        ): Result {
            return when (val result = advancedNetworkRepository.setO2TvMode(o2TvMode, lanPortsSettings)) {
                is NetworkResult.Success -> {
                    Result.Success
                }
                is NetworkResult.Failure.NotConnected -> {
                    Result.Error.Connection
                }
                is NetworkResult.Failure.Http -> {
                    // HTTP 504 means the gateway is unreachable
                    if (result.statusCode == 504) {
                        Result.Error.GatewayOffline
                    } else {
                        Result.Error.Unknown
                    }
                }
                else -> {
                    Result.Error.Unknown
                }
            }
        }
    }

    class SetPort(
        private val advancedNetworkRepository: AdvancedNetworkRepository
    ) {
        sealed class Result {
            object Success : Result() {

            }

            sealed class Error : Result() {
                object Connection : Error()
                object Unknown : Error()
                object GatewayOffline : Error()
            }
        }

        /**
         * The port number is passed on unchanged and is not range-checked here.
         */
        suspend operator fun invoke(portNumber: Int,portSetting: PortSetting): Result {
            return when (val result = advancedNetworkRepository.setTrustedPortState(portNumber,portSetting)) {
                is NetworkResult.Success -> {
                    // Success carries no data, so the new port state is only visible after another
                    // Get.
                    Result.Success
                }
                is NetworkResult.Failure.NotConnected -> {
                    Result.Error.Connection
                }
                is NetworkResult.Failure.Http -> {
                    // HTTP 504 means the gateway is unreachable
                    if (result.statusCode == 504) {
                        Result.Error.GatewayOffline
                    } else {
                        Result.Error.Unknown
                    }
                }
                else -> {
                    Result.Error.Unknown
                }
            }
        }
    }

}
