/*
 * Posts a SetLevelRequestEntity to the gateway's "ws" path; because the body type is Void, callers
 * get only the Response status and headers.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.SetLevelRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SetLevelRequest {
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<Void>> setLevel(@Body SetLevelRequestEntity request);
}
