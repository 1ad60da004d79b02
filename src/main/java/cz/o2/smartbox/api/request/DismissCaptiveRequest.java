/*
 * Retrofit service that POSTs a parameter object to a path outside the v1 tree and reads back a
 * typed response entity.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.gateway.DismissCaptiveParameter;
import cz.o2.smartbox.entity.gateway.DismissCaptiveResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DismissCaptiveRequest {

	@POST("/sysbus/NMC/OnBoarding:get")
	Single<Response<DismissCaptiveResponseEntity>> dismissCaptive(@Body DismissCaptiveParameter params);
}
