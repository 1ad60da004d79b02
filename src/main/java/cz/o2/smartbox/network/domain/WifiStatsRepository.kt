/*
 * Finds which gateway Wi-Fi interface and MAC address this device uses, then reads that device's
 * signal strength from the gateway. Both calls run on the IO dispatcher, and getSignalStrength
 * needs the MAC and interface that getDeviceInfo returns. Any exception is passed to
 * networkExceptionHandler, which produces the failure result returned to the caller.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.gw.GetDeviceMACRequest
import cz.o2.smartbox.api.request.gw.GetSignalStrengthRequest
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.network.entity.MacAndIntfEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WifiStatsRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
) {

    suspend fun getDeviceInfo(): NetworkResult<MacAndIntfEntity> {
        return withContext(Dispatchers.IO) {
            try {
                // checkNotNull and check throw IllegalStateException, while requireNotNull throws
                // IllegalArgumentException; the use case tells failures apart by this exception
                // type.
                val ipAddress = checkNotNull(deviceInfoProvider.ipAddress) {
                    "IP address not available"
                }
                // The gateway looks up the connected device by the IP address this device
                // currently holds.
                val deviceResponse =
                    apiServiceProvider.gatewayService.getDeviceMAC(GetDeviceMACRequest(ipAddress))
                val device = checkNotNull(deviceResponse.device) { "device reponse empty" }
                val mac = requireNotNull(device.physAddress) { "physAddress empty" }
                val intf = requireNotNull(device.interfaceName) { "physAddress empty" }
                // Only the known Wi-Fi interfaces are accepted
                check(intf in listOf("wl0", "wl1", "wlguest2", "wlguest5")) { "connected on wrong interface: $intf" }
                // Reached only when the device record has both fields and the interface is one of
                // the four listed names, for example a MAC together with "wl0".
                NetworkResult.Success(MacAndIntfEntity(mac, intf))
            } catch (e: Exception) {
                // Every Exception is caught here, including the check failures above, so no
                // exception leaves this method and the handler decides the result.
                networkExceptionHandler.handleException(e)
            }
        }
    }

    suspend fun getSignalStrength(mac: String, intf: String): NetworkResult<Int> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiServiceProvider.gatewayService
                    .getWifiStrength(GetSignalStrengthRequest(intf))
                // Takes the first status entry whose macAddress equals mac exactly; a null status
                // list and a list with no matching entry both give null.
                val signalStrength = response.status?.firstOrNull { it.macAddress == mac }?.signalStrength
                // require throws IllegalArgumentException, so this case stays distinct from the
                // IllegalStateException cases in getDeviceInfo.
                require(signalStrength != null) { "unable to retrieve signal strength" }
                NetworkResult.Success(signalStrength)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }
}
