package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.UpdateGuestWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.UpdateWifiRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Main and guest networks use separate body types but post to the same "ws" path with the same
 * header.
 */
public interface UpdateAccessPointsRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> updateAccessPoints(@a_2 UpdateWifiRequestEntity request);
  /**
   * Guest variant; sending the main wifi entity here would not type-check.
   */
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> updateGuestAccessPoints(@a_2 UpdateGuestWifiRequestEntity request);
}
