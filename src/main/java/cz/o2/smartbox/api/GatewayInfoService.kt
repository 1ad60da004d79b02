/*
 * Posts JSON calls to the gateway's local web service through the Retrofit client from
 * createNonSSLGatewayRetrofit, using the application/x-sah-ws-4-call+json content type.
 */
package cz.o2.smartbox.api

import cz.o2.smartbox.api.request.gw.DismissCaptiveRequest
import cz.o2.smartbox.api.request.gw.GetDeviceInfoRequest
import cz.o2.smartbox.api.response.gw.GetDeviceInfoResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface GatewayInfoService {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST(value = "ws")
    suspend fun getGatewayInfo(
        @Body entity: GetDeviceInfoRequest
    ): GetDeviceInfoResponse

    /**
     * The body defaults to a new DismissCaptiveRequest, so callers can pass nothing.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST(value = "/sysbus/NMC/OnBoarding:get")
    suspend fun dismissCaptive(
        @Body request: DismissCaptiveRequest = DismissCaptiveRequest()
    )

    /**
     * The absolute URL replaces the base URL, so this call goes to the given ip and not to the
     * configured gateway host.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST(value = "http://{ip}/ws")
    suspend fun getGatewayInfoWithIp(
        @Path("ip") ip: String,
        @Body entity: GetDeviceInfoRequest
    ): GetDeviceInfoResponse
}
