/*
 * Fetches every device known to the gateway as one Single. The reply decodes into
 * GetConnectedDevicesResponseEntity, the type the connected-devices and topology calls also use,
 * so code handling that type serves all three.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetAllDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetAllDevicesRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetConnectedDevicesResponseEntity>> getAllDevices(
            @Body GetAllDevicesRequestEntity getAllDevicesRequestEntity);
}
