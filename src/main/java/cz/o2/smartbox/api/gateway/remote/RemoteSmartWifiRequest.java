/*
 * Retrofit declarations of seven RxJava calls that all POST to /v1/gateway/{gatewayId}/sapi, with
 * gatewayId in the path and smartBoxId as the X-smartbox-public-key header. The URL is identical
 * for every call; only the body entity sent and the type the reply is parsed into differ. Each
 * Single emits the whole Response, so a caller must check the HTTP status before trusting the
 * body.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CreateSmartWifiExceptionRequestEntity;
import cz.o2.smartbox.entity.gateway.DeleteSmartWifiExceptionRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBlacklistedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBlacklistedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetSmartWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.GetSmartWifiResponseEntity;
import cz.o2.smartbox.entity.gateway.ListSmartWifiExceptionRequestEntity;
import cz.o2.smartbox.entity.gateway.ListSmartWifiExceptionResponseEntity;
import cz.o2.smartbox.entity.gateway.SetBlacklistedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.SetSmartWifiRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSmartWifiRequest {

    /**
     * Write half of the pair with getSmartWifiStatus. Its reply is typed only as the base gateway
     * response, so reading the resulting state takes the separate call below.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setSmartWifi(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body SetSmartWifiRequestEntity requestEntity);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetSmartWifiResponseEntity>> getSmartWifiStatus(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body GetSmartWifiRequestEntity requestEntity);

    /**
     * Reads the blacklisted devices. The matching write, setBlacklistedDevices, sends its own
     * request entity and gets back only the base response.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetBlacklistedDevicesResponseEntity>> getBlacklistedDevices(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body GetBlacklistedDevicesRequestEntity requestEntity);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setBlacklistedDevices(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body SetBlacklistedDevicesRequestEntity requestEntity);

    /**
     * Neither this call nor deleteSmartWifiException is typed to return the exceptions themselves.
     * getListSmartWifiException is the only call here whose reply is parsed into the list entity.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> createSmartWifiException(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body CreateSmartWifiExceptionRequestEntity requestEntity);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> deleteSmartWifiException(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body DeleteSmartWifiExceptionRequestEntity requestEntity);

    /**
     * Read-side counterpart to the create and delete calls above; the reply is parsed into
     * ListSmartWifiExceptionResponseEntity.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<ListSmartWifiExceptionResponseEntity>> getListSmartWifiException(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body ListSmartWifiExceptionRequestEntity requestEntity);
}
