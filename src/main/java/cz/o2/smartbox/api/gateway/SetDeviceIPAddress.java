package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.GetStaticIPAddressResponseEntity;
import cz.o2.smartbox.entity.gateway.RemoveIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.SetIPAddressRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * The get call has its own response type; set and remove return only the base gateway response.
 */
public interface SetDeviceIPAddress {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetStaticIPAddressResponseEntity>> getStaticAddress(
            @a_2 GetIPAddressRequestEntity getIPAddressRequestEntity);

    /**
     * Success shows only in the base response status, so re-read with getStaticAddress to confirm.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> setStaticAddress(
            @a_2 SetIPAddressRequestEntity setIPAddressRequestEntity);

    /**
     * Removal returns the base gateway response; the body entity names the address to drop.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> removeStaticAddress(
            @a_2 RemoveIPAddressRequestEntity removeIPAddressRequestEntity);
}
