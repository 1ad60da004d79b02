/*
 * Retrofit service that fetches one gateway by id and reads the reply into a dashboard response
 * entity.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.DashboardResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GatewayRequest {

	@GET("/v1/gateway/{id}")
	Single<Response<DashboardResponseEntity>> getGateway(@Path("id") String id);

}
