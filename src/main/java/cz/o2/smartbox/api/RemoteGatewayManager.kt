package cz.o2.smartbox.api

import com.google.android.gms.internal.firebase_auth_api.m4_2

import cz.o2.smartbox.api.request.gw.DeleteNetworkDeviceRequest
import cz.o2.smartbox.api.request.gw.DeleteSmartWifiExceptionRequest
import cz.o2.smartbox.api.request.gw.DestroyDeviceRequest
import cz.o2.smartbox.api.request.gw.FactoryResetRequest
import cz.o2.smartbox.api.request.gw.ForceRemoveDeviceRequest
import cz.o2.smartbox.api.request.gw.GetAccessPointsRequest
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.api.response.gw.GetAccessPointResponse
import cz.o2.smartbox.api.response.gw.RebootResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider

import concurrency.AppDispatchers

// Sends each request straight to the gateway when it is reachable locally, otherwise through the remote API.
class RemoteGatewayManager(private val currentGatewayProvider: CurrentGatewayProvider, private val apiServiceProvider: ApiServiceProvider) {

    suspend fun deleteNetworkDevice(body: DeleteNetworkDeviceRequest): EmptyGatewayResponse {
        return m4_2.i(AppDispatchers.IO) {
            // The route is chosen again on every call, so a gateway that drops off the local
            // network between two calls sends the second one through the remote API.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().deleteNetworkDevice(body)
            } else {
                // The gateway is looked up only on the remote path, because the remote call must
                // name it. The local service is already bound to the connected gateway.
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                // The remote API addresses the gateway by its globalId and passes its public key
                // without the header. Both come from the same current gateway, so they always
                // match each other.
                apiServiceProvider.getRemoteApiService().deleteNetworkDevice(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    suspend fun deleteSmartWifiException(body: DeleteSmartWifiExceptionRequest): EmptyGatewayResponse {
        return m4_2.i(AppDispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().deleteSmartWifiException(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().deleteSmartWifiException(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    suspend fun destroyDevice(body: DestroyDeviceRequest): EmptyGatewayResponse {
        return m4_2.i(AppDispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().destroyDevice(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().destroyDevice(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * This call returns a RebootResponse rather than EmptyGatewayResponse. Callers should expect
     * the gateway to restart, on either route.
     */
    suspend fun factoryReset(body: FactoryResetRequest): RebootResponse {
        return m4_2.i(AppDispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                // Both branches must return the same response type, because the branch result is
                // the function's return value. A new route must keep this true.
                apiServiceProvider.getGatewayService().factoryReset(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService()
                    .factoryReset(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    suspend fun forceRemoveDevice(body: ForceRemoveDeviceRequest): EmptyGatewayResponse {
        return m4_2.i(AppDispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().forceRemoveDevice(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().forceRemoveDevice(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * This is the only read in this class, but it follows the same local-or-remote rule as the
     * destructive calls above.
     */
    suspend fun getAccessPoints(body: GetAccessPointsRequest): GetAccessPointResponse {
        return m4_2.i(AppDispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.getGatewayService().getAccessPoints(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.getRemoteApiService().getAccessPoints(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }
}
