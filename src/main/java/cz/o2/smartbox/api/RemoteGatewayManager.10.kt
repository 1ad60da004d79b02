package cz.o2.smartbox.api

import cz.o2.smartbox.api.request.gw.SetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.SetIPAddressRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiConfigurationRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiExceptionRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiRequest
import cz.o2.smartbox.api.request.gw.SetTrustedPortModeRequest
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends gateway settings (Smart Wi-Fi, blacklisted devices, configuration, exceptions, static
// address and trusted port mode). Each function runs on the IO dispatcher, and sends the request
// through the gateway service when the current gateway is connected, or through the remote API
// service otherwise.
class RemoteGatewayManager(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val apiServiceProvider: ApiServiceProvider
) {

    /**
     * The call runs on the IO dispatcher, so callers may use it from the main thread. Whatever the
     * chosen service returns or throws is passed to the caller unchanged.
     */
    suspend fun setSmartWifi(body: SetSmartWifiRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        // The connection state is read once per call, so the route is fixed for the whole request.
        // A failure on the chosen service is not retried on the other one.
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.getGatewayService().setSmartWifi(body)
        } else {

            // The connection check and this lookup are separate calls, so the gateway may have
            // connected or dropped in between. This path only needs the stored identity, not a
            // live link.
            val gateway = currentGatewayProvider.getCurrentGateway()
            // The remote path must name the target gateway by globalId and its public key without
            // header, because the request does not go to it directly. The local gateway service
            // call in the other branch takes only the body.
            apiServiceProvider.getRemoteApiService()
                .setSmartWifi(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * Uses the same routing rule as setSmartWifi: the gateway service when the gateway is
     * connected, the remote API otherwise.
     */
    suspend fun setSmartWifiBlacklistedDevices(body: SetBlacklistedDevicesRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.getGatewayService().setSmartWifiBlacklistedDevices(body)
        } else {
            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.getRemoteApiService()
                .setSmartWifiBlacklistedDevices(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    suspend fun setSmartWifiConfiguration(body: SetSmartWifiConfigurationRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.getGatewayService().setSmartWifiConfiguration(body)
        } else {
            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.getRemoteApiService()
                .setSmartWifiConfiguration(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    suspend fun setSmartWifiException(body: SetSmartWifiExceptionRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.getGatewayService().setSmartWifiException(body)
        } else {
            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.getRemoteApiService()
                .setSmartWifiException(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * Uses the same routing rule. A connected gateway gets the address request directly, otherwise
     * it goes to the remote API keyed by the gateway identity.
     */
    suspend fun setStaticAddress(body: SetIPAddressRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.getGatewayService().setStaticAddress(body)
        } else {

            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.getRemoteApiService()
                .setStaticAddress(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    suspend fun setTrustedPortMode(body: SetTrustedPortModeRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.getGatewayService().setTrustedPortMode(body)
        } else {

            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.getRemoteApiService()
                .setTrustedPortMode(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

}
