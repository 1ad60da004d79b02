/*
 * PATCHes an UpdatePhoneNumberRequestEntity to /v1/user/phone_number; the Single emits
 * Response<Void>, so callers read the status, as no body is parsed.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.UpdatePhoneNumberRequestEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PATCH;

public interface UpdatePhoneNumberRequest {

    @PATCH("/v1/user/phone_number")
    Single<Response<Void>> updatePhoneNumber(@Body UpdatePhoneNumberRequestEntity requestEntity);
}
