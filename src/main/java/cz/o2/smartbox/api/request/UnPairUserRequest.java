/*
 * Sends a DELETE to the apps collection of one user on a gateway, naming the user by email in
 * {user}.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

public interface UnPairUserRequest {

    @DELETE("/v1/gateway/{id}/users/{user}/apps")
    Single<Response<Void>> unPair(@Path("id") String serial, @Path("user") String email);
}
