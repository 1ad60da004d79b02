/*
 * Retrofit service that sends a DELETE for a phone number on the same path the add call POSTs to.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

public interface DeletePhoneNumberRequest {

	@DELETE("/v1/user/secondaryphone/{phonenumber}")
	Single<Response<Void>> delete(@Path("phonenumber") String phonenumber);

}
