/*
 * Retrofit service that fetches one stream session's key. The long ssrc and session values are
 * written into the path as decimal text.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.GetCameraKeyResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetCameraKeyRequest {

    @GET("/v1/gateway/{gateway}/streaming/stream/{ssrc}/session/{session}/key")
    Single<Response<GetCameraKeyResponse>> getStreamKey(@Path("gateway") String gatewayId,
            @Path("ssrc") long ssrc, @Path("session") long session);
}
