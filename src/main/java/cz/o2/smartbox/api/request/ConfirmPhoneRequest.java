/*
 * Retrofit service that POSTs a phone confirmation entity as the serialized body and returns only
 * the response status.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.ConfirmPhoneRequestEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfirmPhoneRequest {

	@POST("/v1/user/completephone")
	Single<Response<Void>> confirmPhoneNumber(@Body ConfirmPhoneRequestEntity request);

}
