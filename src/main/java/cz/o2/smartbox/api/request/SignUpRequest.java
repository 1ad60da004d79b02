/*
 * Posts a SignupRequestEntity to v3/app/signup; the Single emits the full Response, so a non-2xx
 * status arrives as a value, not an error.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.SignupRequestEntity;
import cz.o2.smartbox.entity.api.SignupResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpRequest {

    @POST("v3/app/signup")
    Single<retrofit2.Response<SignupResponseEntity>> signUp(@Body SignupRequestEntity signupRequestEntity);
}
