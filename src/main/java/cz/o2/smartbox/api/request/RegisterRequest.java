/*
 * Posts a RegisterEntity as the body to v1/app/register; the Single emits the whole Retrofit
 * Response, so a failing status arrives as a value to inspect.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.RegisterEntity;
import cz.o2.smartbox.entity.api.RegisterResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterRequest {

    @POST("v1/app/register")
    Single<retrofit2.Response<RegisterResponseEntity>> register(@Body RegisterEntity registerEntity);
}
