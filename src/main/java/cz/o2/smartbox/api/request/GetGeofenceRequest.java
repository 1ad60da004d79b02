/*
 * Retrofit service that reads a gateway's geofence. It is the GET on the same relative path that
 * the create-or-update call POSTs to.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.GetGeofenceResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetGeofenceRequest {

	@GET("v1/gateway/{gatewayId}/geofence")
	Single<Response<GetGeofenceResponseEntity>> getGeofence(@Path("gatewayId") String gatewayId);

}
