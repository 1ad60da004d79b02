/*
 * Retrofit service that sends a DELETE to the paired gateways path and reads back a logout entity.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.LogoutResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.DELETE;

public interface LogOutRequest {

    @DELETE("/v1/app/pairedgateways")
    Single<Response<LogoutResponseEntity>> logout();
}
