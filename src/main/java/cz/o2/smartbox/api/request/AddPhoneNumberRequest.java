/*
 * Retrofit service that sends a POST with the phone number as a path segment and returns only the
 * HTTP response.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddPhoneNumberRequest {

	@POST("/v1/user/secondaryphone/{phonenumber}")
	Single<Response<Void>> add(@Path("phonenumber") String phonenumber);
}
