/*
 * Turns the repository's WPS calls into two suspending operations that return small sealed result
 * types. CheckState reads the WPS state once and reports whether pairing is running. StartPair
 * reads the same state and refuses unless WPS is both enabled and configured. Otherwise it calls
 * startWps and then startSah, stopping at the first failure. NotConnected becomes a Connection
 * error, while other failures and false replies become Unknown.
 */
package cz.o2.smartbox.pair.device.domain

import cz.o2.smartbox.core.entity.NetworkResult

sealed class WpsUseCase {

    class CheckState(
        private val pairDeviceRepository: PairDeviceRepository
    ) {
        suspend operator fun invoke(): Result {
            return pairDeviceRepository.getWpsState().let {
                if (it is NetworkResult.Success) {
                    // Any non-success response, including a lost connection, falls through to
                    // Unknown rather than Off.
                    if (it.data.pairingInProgress) Result.On else Result.Off
                } else {
                    Result.Unknown
                }
            }
        }

        sealed class Result {
            object On : Result()
            object Off : Result()
            object Unknown : Result()
        }
    }

    class StartPair(
        private val pairDeviceRepository: PairDeviceRepository
    ) {
        suspend operator fun invoke(forceStart: Boolean): Result =
            when (val result = pairDeviceRepository.getWpsState()) {

                is NetworkResult.Success ->
                    if (result.data.enabled && result.data.configured) {
                        // A pairing already in progress is reported as Success without any call,
                        // unless forceStart asks for a restart.
                        when {
                            forceStart -> startWps()
                            !result.data.pairingInProgress -> startWps()
                            else -> Result.Success
                        }
                    } else {
                        // A device that is enabled but not configured also lands here.
                        Result.Error.WpsDisabled
                    }
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }

        private suspend fun startWps(): Result {
            return when (val result = pairDeviceRepository.startWps()) {
                is NetworkResult.Success -> {
                    if (result.data) {
                        // SAH pairing starts only after the WPS start call returned true, so a
                        // false reply never reaches it.
                        startSah()
                    } else {
                        Result.Error.Unknown
                    }
                }
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }

        private suspend fun startSah(): Result {
            return when (val result = pairDeviceRepository.startSahPairing()) {
                is NetworkResult.Success -> {
                    if (result.data) Result.Success else Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }

        sealed class Result {
            object Success : Result()

            sealed class Error : Result() {
                object WpsDisabled : Error()
                object Connection : Error()
                object Unknown : Error()
            }
        }
    }
}
