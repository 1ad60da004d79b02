/*
 * Wraps single device actions as suspend use cases that call a repository and reduce its
 * NetworkResult to a small Result type for callers. Every use case maps the outcome the same way:
 * success becomes Success, HTTP 504 becomes GatewayOffline, any other HTTP status becomes Unknown,
 * NotConnected becomes Connection, and every remaining failure becomes Unknown. The nested use
 * cases do not extend DeviceUseCase, which only groups them.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PreferredFrequency
import cz.o2.smartbox.repo.NetworkDeviceRepository

sealed class DeviceUseCase
{
    class SetPriority(private val networkDeviceRepository: NetworkDeviceRepository)
    {
        /**
         * The operator invoke lets an instance be called like a function, as in setPriority(id,
         * true). HTTP 504 becomes GatewayOffline, while HTTP 404 or 500 becomes Unknown.
         */
        suspend operator fun invoke(deviceId: String, priority: Boolean) =
            networkDeviceRepository.setDevicePriority(deviceId, priority).let {
                when (it)
                {
                    is NetworkResult.Success -> Result.Success
                    is NetworkResult.Failure.Http ->
                        if (it.statusCode == 504) Result.Error.GatewayOffline else Result.Error.Unknown
                    // NotConnected is matched by equality rather than with is, so it is a single
                    // object; other failure kinds fall through to else.
                    NetworkResult.Failure.NotConnected -> Result.Error.Connection
                    else -> Result.Error.Unknown
                }
            }
    }

    class SetName(private val networkDeviceRepository: NetworkDeviceRepository)
    {
        suspend operator fun invoke(deviceId: String, name: String) =
            networkDeviceRepository.setDeviceName(deviceId, name).let {
                when (it)
                {
                    is NetworkResult.Success -> Result.Success
                    is NetworkResult.Failure.Http ->
                        if (it.statusCode == 504) Result.Error.GatewayOffline else Result.Error.Unknown
                    NetworkResult.Failure.NotConnected -> Result.Error.Connection
                    else -> Result.Error.Unknown
                }
            }
    }

    class Delete(private val networkDeviceRepository: NetworkDeviceRepository)
    {
        suspend operator fun invoke(deviceId: String) =
            networkDeviceRepository.deleteDevice(deviceId).let {
                when (it)
                {
                    is NetworkResult.Success -> Result.Success
                    is NetworkResult.Failure.Http ->
                        if (it.statusCode == 504) Result.Error.GatewayOffline else Result.Error.Unknown
                    NetworkResult.Failure.NotConnected -> Result.Error.Connection
                    else -> Result.Error.Unknown
                }
            }
    }

    // Goes through NetworkRepository instead of NetworkDeviceRepository, and passes the caller's
    // current SmartWifiBlacklist along with the new frequency.
    class ChangePreferredFrequency(private val networkRepository: NetworkRepository)
    {
        suspend operator fun invoke(
            deviceId: String,
            preferredFrequency: PreferredFrequency,
            currentBlacklist: SmartWifiBlacklist
        ) =
            networkRepository.setDevicePreferredFrequency(
                deviceId,
                preferredFrequency,
                currentBlacklist
            ).let {
                when (it)
                {
                    is NetworkResult.Success -> Result.Success
                    is NetworkResult.Failure.Http ->
                        if (it.statusCode == 504) Result.Error.GatewayOffline else Result.Error.Unknown
                    NetworkResult.Failure.NotConnected -> Result.Error.Connection
                    else -> Result.Error.Unknown
                }
            }
    }

    // Error is sealed as well, so a when over Result can be exhaustive without an else branch.
    sealed class Result
    {
        object Success: Result()

        sealed class Error: Result()
        {
            object Connection: Error()
            object GatewayOffline: Error()
            object Unknown: Error()
        }
    }
}
