/*
 * Unpairs one app from a gateway by a DELETE on v1/gateway/{id}/apps/{appId}, with the serial and
 * app id in the path.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

public interface UnPairAppRequest {

    @DELETE("v1/gateway/{id}/apps/{appId}")
    Single<Response<Void>> unPair(@Path("id") String serial, @Path("appId") String appId);
}
