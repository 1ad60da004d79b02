/*
 * Reads and changes the gateway's LTE backup settings: one call fetches the config, and two others
 * write the PIN and the APN, all posting to ws. The writes return only the base response, so the
 * stored values are seen only through another getLteBackupConfig call.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigResponseEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupApnRequestEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupPinRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LteBackupRequests {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetLteBackupConfigResponseEntity>> getLteBackupConfig(@Body GetLteBackupConfigRequestEntity body);

    /**
     * PIN and APN are set by separate requests, so updating both takes two calls, and each can
     * fail on its own.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setLteBackupPin(@Body SetLteBackupPinRequestEntity body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setLteBackupApn(@Body SetLteBackupApnRequestEntity body);
}
