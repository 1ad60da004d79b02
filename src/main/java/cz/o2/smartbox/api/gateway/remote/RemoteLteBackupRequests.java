/*
 * Declares three Retrofit POSTs to one gateway path for an LTE backup link: setting the APN,
 * setting the PIN, and reading the configuration. The two setters return only
 * BaseGatewayResponseEntity, so a caller that needs the resulting configuration must read it back
 * with getLteBackupConfig.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigResponseEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupApnRequestEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupPinRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteLteBackupRequests {

    /**
     * The APN and the PIN are sent as separate calls with separate bodies; nothing here groups
     * them into one request.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setLteBackupApn(@Path("gatewayId") String gatewayId,
                                                    @Header("X-smartbox-public-key") String publicKey,
                                                    @Body SetLteBackupApnRequestEntity body);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setLteBackupPin(@Path("gatewayId") String gatewayId,
                                                    @Header("X-smartbox-public-key") String publicKey,
                                                    @Body SetLteBackupPinRequestEntity body);

    /**
     * Unlike the setters, this read declares its own GetLteBackupConfigResponseEntity result.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetLteBackupConfigResponseEntity>> getLteBackupConfig(@Path("gatewayId") String gatewayId,
                                                              @Header("X-smartbox-public-key") String publicKey,
                                                              @Body GetLteBackupConfigRequestEntity body);
}
