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

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Seven operations share one gateway path; only the request entity type decides which action the
 * gateway runs.
 */
public interface RemoteSmartWifiRequest {

    /**
     * Switches the smart Wi-Fi setting; the reply is only the base gateway response.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setSmartWifi(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetSmartWifiRequestEntity requestEntity);

    /**
     * Reads the current smart Wi-Fi state, returned in its own response type.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetSmartWifiResponseEntity>> getSmartWifiStatus(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 GetSmartWifiRequestEntity requestEntity);

    /**
     * Fetches the blacklisted devices as their own response type.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetBlacklistedDevicesResponseEntity>> getBlacklistedDevices(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 GetBlacklistedDevicesRequestEntity requestEntity);

    /**
     * Writes the blacklist back; the reply carries status only, so the caller must fetch the list
     * again to see the result.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setBlacklistedDevices(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetBlacklistedDevicesRequestEntity requestEntity);

    /**
     * Adds one smart Wi-Fi exception; the reply holds no created entry.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> createSmartWifiException(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 CreateSmartWifiExceptionRequestEntity requestEntity);

    /**
     * Removes an exception named in the request body.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> deleteSmartWifiException(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 DeleteSmartWifiExceptionRequestEntity requestEntity);

    /**
     * Lists the current smart Wi-Fi exceptions.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<ListSmartWifiExceptionResponseEntity>> getListSmartWifiException(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 ListSmartWifiExceptionRequestEntity requestEntity);
}
