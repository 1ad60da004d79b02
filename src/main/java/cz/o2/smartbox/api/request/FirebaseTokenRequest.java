/*
 * Retrofit service that fetches a token entity with a GET that has no body.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.FirebaseTokenResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface FirebaseTokenRequest {

	@GET("v1/app/jwt")
	Single<Response<FirebaseTokenResponseEntity>> getFirebaseToken();

}
