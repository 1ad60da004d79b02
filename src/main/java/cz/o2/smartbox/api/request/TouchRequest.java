/*
 * Posts a TouchRequestEntity for one gateway; the leading slash makes Retrofit resolve the path
 * from the host root rather than under the base URL path.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.TouchRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TouchRequest {

    @POST("/v2/gateway/{gatewayId}/touch")
    Single<retrofit2.Response<Void>> touch(
        @Path("gatewayId") String gateway,
        @Body TouchRequestEntity touchRequestEntity
    );

}
