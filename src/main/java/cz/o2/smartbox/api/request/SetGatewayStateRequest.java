/*
 * Changes a gateway state by PATCHing a SetGatewayStateEntity to v1/gateway/{id}/state, with the
 * serial in {id}; Response<Void> carries only the status and headers.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.common.entity.state.SetGatewayStateEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface SetGatewayStateRequest {

    @PATCH("v1/gateway/{id}/state")
    Single<Response<Void>> setState(@Path("id") String serial, @Body SetGatewayStateEntity pStateEntity);
}
