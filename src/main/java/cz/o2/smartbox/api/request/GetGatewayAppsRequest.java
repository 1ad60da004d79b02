/*
 * Retrofit service that fetches the app list entity of one gateway, addressed by its id.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.AppEntityResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetGatewayAppsRequest {

	@GET("/v1/gateway/{id}/apps")
	Single<Response<AppEntityResponse>> getGatewayApps(@Path("id") String id);

}
