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

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * All smart wifi operations share the "ws" path and the custom content type. Reads and writes
 * differ only in body and response types, so the right entity must be passed for each call.
 */
public interface SmartWifiRequest {

  /**
   * The gateway may reject a write without a failing HTTP status, so check the base response
   * content too.
   */
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> createSmartWifiException(@a_2 CreateSmartWifiExceptionRequestEntity request);

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> deleteSmartWifiException(@a_2 DeleteSmartWifiExceptionRequestEntity request);

  /**
   * Returns the blacklist in its own response type, unlike the setter, which returns only the base
   * response.
   */
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<GetBlacklistedDevicesResponseEntity>> getBlacklistedDevices(@a_2 GetBlacklistedDevicesRequestEntity request);

  /**
   * Lists the exceptions created and deleted by the calls above.
   */
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<ListSmartWifiExceptionResponseEntity>> getListSmartWifiException(@a_2 ListSmartWifiExceptionRequestEntity request);

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<GetSmartWifiResponseEntity>> getSmartWifiStatus(@a_2 GetSmartWifiRequestEntity request);

  /**
   * Write counterpart of getBlacklistedDevices, answered by the generic base response.
   */
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> setBlacklistedDevices(@a_2 SetBlacklistedDevicesRequestEntity request);

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> setSmartWifi(@a_2 SetSmartWifiRequestEntity request);
}
