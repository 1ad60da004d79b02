/*
 * Retrofit service that sends a PUT with no body and returns only the response status.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.PUT;

public interface CallUserRequest {

    @PUT("v1/user/call")
    Single<Response<Void>> callUser();
}
