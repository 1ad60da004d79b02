/*
 * Retrofit service that POSTs a geofence event for a gateway. The path has no leading slash, so it
 * resolves relative to the base URL's path.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.GeofenceEventRequestEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GeofenceEventRequest {

	@POST("v1/gateway/{gatewayId}/geofenceevent")
	Single<Response<Void>> sendGeofenceEvent(@Path("gatewayId") String gatewayId,
			@Body GeofenceEventRequestEntity body);

}
