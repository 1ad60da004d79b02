/*
 * Turns gateway Z-Wave state queries and mode-change requests from PairDeviceRepository into a
 * small set of Result values for callers. StartAdd and StartRemove each read the current ZWaveMode
 * first. They ask the repository to start inclusion with the matching ZWaveAction only when the
 * mode is NORMAL, and a gateway already in the wanted mode counts as success. ForceRemove skips
 * the state check and maps the repository outcome directly. Any network failure other than
 * NotConnected becomes Error.Unknown.
 */
package cz.o2.smartbox.pair.device.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.ZWaveAction
import cz.o2.smartbox.core.enums.gateway.ZWaveMode

sealed class ZWaveUseCase {
    sealed class Result {
        object Success : Result()

        /**
         * InAddMode and InRemoveMode report that the gateway is busy in the opposite mode; for
         * example, StartRemove while ADD is active yields InAddMode.
         */
        sealed class Error : Result() {
            object InAddMode : Error()
            object InRemoveMode : Error()
            object NotResponding : Error()
            object Connection : Error()
            object Unknown : Error()
        }
    }

    class StartAdd (private val pairDeviceRepository: PairDeviceRepository) {
        suspend operator fun invoke(): Result {
            return when (val zwaveState = pairDeviceRepository.getZWaveState()) {
                is NetworkResult.Success -> {
                    // This when is an exhaustive expression over ZWaveMode, so adding a mode stops
                    // compilation until it is handled here and in StartRemove.
                    when(zwaveState.data) {
                        // In normal state - try to start adding a device
                        ZWaveMode.NORMAL -> startAdd()
                        ZWaveMode.ADD -> Result.Success
                        ZWaveMode.NOT_RESPONDING -> Result.Error.NotResponding
                        ZWaveMode.REMOVE -> Result.Error.InRemoveMode

                    }
                }

                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }

        private suspend fun startAdd(): Result {
            return when (val resultStartZwave = pairDeviceRepository.startZWaveInclusion(ZWaveAction.ADD)) {
                is NetworkResult.Success -> if (resultStartZwave.data) Result.Success else Result.Error.Unknown
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown

            }
        }
    }

    class StartRemove (private val pairDeviceRepository: PairDeviceRepository) {
        suspend fun invoke(): Result {
            return when (val zwaveState = pairDeviceRepository.getZWaveState()) {
                is NetworkResult.Success -> {
                    when(zwaveState.data) {
                        // In normal state - try to start removing a device
                        ZWaveMode.NORMAL -> startRemove()
                        ZWaveMode.REMOVE -> Result.Success
                        ZWaveMode.NOT_RESPONDING -> Result.Error.NotResponding
                        ZWaveMode.ADD -> Result.Error.InAddMode

                    }
                }

                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }

        private suspend fun startRemove(): Result {
            return when (val resultStartZwave = pairDeviceRepository.startZWaveInclusion(ZWaveAction.REMOVE)) {
                is NetworkResult.Success -> if (resultStartZwave.data) Result.Success else Result.Error.Unknown
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }

    class ForceRemove (private val pairDeviceRepository: PairDeviceRepository) {
        suspend fun invoke(deviceId: String): Result {
            // The response data is ignored; only the kind of NetworkResult decides the outcome.
            return when (pairDeviceRepository.forceRemoveDevice(deviceId)) {
                is NetworkResult.Success -> Result.Success
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }
}
