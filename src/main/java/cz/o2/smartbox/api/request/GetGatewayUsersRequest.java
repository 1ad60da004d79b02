/*
 * Retrofit service that fetches the users entity of one gateway, addressed by its id in the path.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.GatewayUsersResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetGatewayUsersRequest {

	@GET("/v1/gateway/{id}/users")
	Single<Response<GatewayUsersResponseEntity>> getGatewayUsers(@Path("id") String id);
}
