/*
 * Retrofit service for the blacklisted devices of one gateway service, addressed by a gateway
 * string and an integer service id. Every call returns an RxJava Single wrapping the raw Retrofit
 * Response.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.AddBlacklistedDeviceRequestEntity;
import cz.o2.smartbox.entity.api.GetBlacklistSensorResponseEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BlacklistSensorRequests {

	/**
	 * The device to add travels as the request body, not in the path.
	 */
	@POST("/v1/gateway/{gateway}/service/{service}/blacklistDevice")
	Single<Response<Void>> addBlacklistedDevice(@Path("gateway") String gateway, @Path("service") int service,
			@Body AddBlacklistedDeviceRequestEntity request);

	/**
	 * Reads only the status of a single device lookup, because the body type is Void.
	 */
	@GET("/v1/gateway/{gateway}/service/{service}/blacklistDevice/{deviceId}")
	Single<Response<Void>> getBlacklistedDevice(@Path("gateway") String gateway, @Path("service") int service,
			@Path("deviceId") String deviceId);

	@DELETE("/v1/gateway/{gateway}/service/{service}/blacklistDevice/{deviceId}")
	Single<Response<Void>> deleteBlacklistedDevice(@Path("gateway") String gateway, @Path("service") int service,
			@Path("deviceId") String deviceId);

	@GET("/v1/gateway/{gateway}/service/{service}/blacklistDevices")
	Single<Response<List<GetBlacklistSensorResponseEntity>>> getBlacklistedDevices(@Path("gateway") String gateway,
			@Path("service") int service);

}
