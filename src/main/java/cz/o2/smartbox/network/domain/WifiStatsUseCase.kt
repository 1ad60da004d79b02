/*
 * GetSignal first asks the repository for this device's MAC and Wi-Fi interface, and only on
 * success requests the signal strength for that pair. The NetworkResult from either step is folded
 * into the sealed Result: a signal value on success, or one of three error objects.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.network.entity.MacAndIntfEntity

internal sealed class WifiStatsUseCase {

    class GetSignal(private val wifiStatsRepository: WifiStatsRepository) {

        private suspend fun getSignalStrength(macAndIntfEntity: MacAndIntfEntity): WifiStatsUseCase.Result {
            val result = wifiStatsRepository.getSignalStrength(macAndIntfEntity.mac, macAndIntfEntity.intf)
            return when (result) {
                is NetworkResult.Success -> Result.Success(result.data)
                is NetworkResult.Failure.NonFatal -> {
                    // IllegalStateException comes from the repository's check calls and is
                    // reported as WrongInterface. Any other exception, such as the
                    // IllegalArgumentException from a missing signal entry, becomes Unknown.
                    when (result.exception) {
                        is IllegalStateException -> Result.Error.WrongInterface
                        else -> Result.Error.Unknown
                    }
                }
                // NotConnected is matched by equality, not by type; any other failure kind falls
                // through to Unknown.
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }

        suspend operator fun invoke(): WifiStatsUseCase.Result {
            // Device info must come first because its MAC and interface are the inputs of the
            // second call, so a failure here skips the signal request.
            val result = wifiStatsRepository.getDeviceInfo()
            return when (result) {
                is NetworkResult.Success -> getSignalStrength(result.data)
                is NetworkResult.Failure.NonFatal -> {
                    when (result.exception) {
                        is IllegalStateException -> Result.Error.WrongInterface
                        else -> Result.Error.Unknown
                    }
                }
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }

    /**
     * Result is what callers of GetSignal receive. Error's three subtypes are singleton objects,
     * so they can be compared directly.
     */
    sealed class Result {
        data class Success(val signalStrength: Int) : Result()

        sealed class Error : Result() {
            object Unknown : Error()
            object WrongInterface : Error()
            object Connection : Error()
        }
    }
}
