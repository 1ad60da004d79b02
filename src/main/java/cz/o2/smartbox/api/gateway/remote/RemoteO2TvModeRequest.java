/*
 * Declares four Retrofit POSTs to one gateway path, a read and a write for each of two settings:
 * the TV mode and the trusted port mode. Each setter returns only BaseGatewayResponseEntity, while
 * each getter has its own response entity, so the current value is known only after a getter call.
 * All four return an RxJava Single of the Retrofit Response.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeResponseEntity;
import cz.o2.smartbox.entity.gateway.SetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.SetTrustedPortModeRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteO2TvModeRequest {

    /**
     * The setter and getter of each setting take different body types, so one request object
     * cannot serve both.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setO2TvMode(@Path("gatewayId") String gatewayId,
                                                @Header("X-smartbox-public-key") String publicKey,
                                                @Body SetO2TvModeRequestEntity body);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetO2TvModeResponseEntity>> getO2TvMode(@Path("gatewayId") String gatewayId,
                                                @Header("X-smartbox-public-key") String publicKey,
                                                @Body GetO2TvModeRequestEntity body);


    /**
     * The trusted port pair follows the same pattern as the pair above it, on the same path.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setTrustedPortMode(@Path("gatewayId") String gatewayId,
                                                       @Header("X-smartbox-public-key") String publicKey,
                                                       @Body SetTrustedPortModeRequestEntity body);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetTrustedPortModeResponseEntity>> getTrustedPortMode(@Path("gatewayId") String gatewayId,
                                                              @Header("X-smartbox-public-key") String publicKey,
                                                              @Body GetTrustedPortModeRequestEntity body);

}
