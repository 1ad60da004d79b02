/*
 * A Retrofit interface grouping the gateway's Smart Wi-Fi operations: reading and setting the
 * feature state, listing, creating and deleting exceptions, and reading and setting blacklisted
 * devices. Every method posts its entity as JSON to the same "ws" path with the same content type,
 * so the entity alone selects which operation the gateway runs. Each method returns a Single of
 * the raw Response, so HTTP error statuses reach the caller as a Response to check rather than as
 * an error signal.
 */
package cz.o2.smartbox.api.gateway;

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
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SmartWifiRequest {

  /**
   * Create, delete and both setters return only the common BaseGatewayResponseEntity, so their
   * success has to be read from that generic result.
   */
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> createSmartWifiException(@Body CreateSmartWifiExceptionRequestEntity request);

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> deleteSmartWifiException(@Body DeleteSmartWifiExceptionRequestEntity request);

  /**
   * Read operations declare their own response entity types, which the converter parses from the
   * reply of the same shared endpoint.
   */
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<GetBlacklistedDevicesResponseEntity>> getBlacklistedDevices(@Body GetBlacklistedDevicesRequestEntity request);

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<ListSmartWifiExceptionResponseEntity>> getListSmartWifiException(@Body ListSmartWifiExceptionRequestEntity request);

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<GetSmartWifiResponseEntity>> getSmartWifiStatus(@Body GetSmartWifiRequestEntity request);

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> setBlacklistedDevices(@Body SetBlacklistedDevicesRequestEntity request);

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> setSmartWifi(@Body SetSmartWifiRequestEntity request);
}
