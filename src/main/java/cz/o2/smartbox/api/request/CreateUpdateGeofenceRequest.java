/*
 * Retrofit service that POSTs a geofence entity under a gateway id. The result is typed as Object,
 * so the converter decides its shape.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.CreateUpdateGeofenceRequestEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CreateUpdateGeofenceRequest {

	@POST("v1/gateway/{gatewayId}/geofence")
	Single<Response<Object>> createUpdateGeofence(@Path("gatewayId") String gatewayId,
			@Body CreateUpdateGeofenceRequestEntity body);

}
