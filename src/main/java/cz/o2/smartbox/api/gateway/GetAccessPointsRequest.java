package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.AccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.AccessPointResponseEntity;
import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CheckAccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.GuestAccessPointRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * All three calls post to the same "ws" endpoint; the request entity picks the operation.
 */
public interface GetAccessPointsRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<AccessPointResponseEntity>> getAccessPoints(
            @a_2 AccessPointRequestEntity accessPointRequestEntity);

    /**
     * Only a base gateway response comes back, so the outcome of the check must be read from its
     * status fields.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> checkCorrectAccessPoint(
            @a_2 CheckAccessPointRequestEntity checkAccessPointRequestEntity);

    /**
     * Guest access points reuse AccessPointResponseEntity, so both lists parse the same way.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<AccessPointResponseEntity>> getGuestAccessPoints(
            @a_2 GuestAccessPointRequestEntity guestAccessPointRequestEntity);
}
