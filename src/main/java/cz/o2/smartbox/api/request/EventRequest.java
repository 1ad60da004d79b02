/*
 * Retrofit service that reads a gateway's events from one path through two overloads.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.EventResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventRequest {

	@GET("/v1/gateway/{gatewayId}/event")
	Single<Response<EventResponseEntity>> getEvents(@Path("gatewayId") String gatewayId);

	/**
	 * Uses the same path with stamp and limit sent as query parameters. Both are primitives, so
	 * both are always sent.
	 */
	@GET("/v1/gateway/{gatewayId}/event")
	Single<Response<EventResponseEntity>> getEvents(@Path("gatewayId") String gatewayId, @Query("stamp") long stamp,
			@Query("limit") int limit);
}
