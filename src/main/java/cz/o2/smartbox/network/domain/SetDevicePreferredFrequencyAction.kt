/*
 * Changes which Wi-Fi band a device prefers on the gateway. It first sets or deletes the device's
 * smart Wi-Fi exception, then rebuilds both band blacklists from the supplied current copy and
 * pushes each one. Any exception thrown along the way becomes the result returned by the
 * repository's exception handler.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.request.gw.DeleteSmartWifiExceptionRequest
import cz.o2.smartbox.api.request.gw.SetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiExceptionRequest
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PreferredFrequency
import kotlinx.coroutines.CoroutineScope

internal class SetDevicePreferredFrequencyAction(
    private val preferredFrequency: PreferredFrequency,
    private val repository: NetworkRepository,
    private val deviceId: String,
    private val currentBlacklist: SmartWifiBlacklist
) : ApiCall<Unit> {
    override suspend fun invoke(coroutineScope: CoroutineScope): NetworkResult<Unit> {
        return try {
            // NONE deletes the exception and any other value sets it; the request carries only the
            // device ID. If this call throws, neither blacklist is sent.
            if (preferredFrequency == PreferredFrequency.NONE) {
                repository.remoteGatewayManager.deleteSmartWifiException(
                    DeleteSmartWifiExceptionRequest(
                        deviceId
                    )
                )
            } else {
                repository.remoteGatewayManager.setSmartWifiException(
                    SetSmartWifiExceptionRequest(
                        deviceId
                    )
                )
            }
            // Example: WIFI24 drops the device from ap24Blacklist and adds it to ap5Blacklist,
            // WIFI5 does the reverse, and NONE drops it from both.
            val newList = when (preferredFrequency) {
                PreferredFrequency.NONE -> currentBlacklist.copy(currentBlacklist.ap24Blacklist - deviceId,
                    currentBlacklist.ap5Blacklist - deviceId)
                PreferredFrequency.WIFI24 -> currentBlacklist.copy(currentBlacklist.ap24Blacklist - deviceId,
                    currentBlacklist.ap5Blacklist + deviceId)
                PreferredFrequency.WIFI5 -> currentBlacklist.copy(currentBlacklist.ap24Blacklist + deviceId,
                    currentBlacklist.ap5Blacklist - deviceId)
            }

            // ap24Blacklist goes out under wl1 and ap5Blacklist under wl0. If this first push
            // throws, the second is never sent.
            repository.remoteGatewayManager.setSmartWifiBlacklistedDevices(
                SetBlacklistedDevicesRequest("wl1", newList.ap24Blacklist)
            )
            repository.remoteGatewayManager.setSmartWifiBlacklistedDevices(
                SetBlacklistedDevicesRequest("wl0", newList.ap5Blacklist)
            )


            NetworkResult.Success(Unit)

        } catch (e: Exception) {
            repository.networkExceptionHandler.handleException(e)
        }
    }
}
