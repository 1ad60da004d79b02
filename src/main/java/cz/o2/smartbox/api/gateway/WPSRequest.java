package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SAHPairingRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStartRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * WPS and pairing calls share the "ws" path; the operation is set by the body. Only the status
 * call has a dedicated response type, and starting calls return the base response.
 */
public interface WPSRequest {

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<WPSStatusResponseEntity>> getWPSStatus(@a_2 WPSStatusRequestEntity requestEntity);

  /**
   * Pairing shares this interface and endpoint with WPS but has its own entity.
   */
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> startSAHPairing(@a_2 SAHPairingRequestEntity requestEntity);

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> startWPS(@a_2 WPSStartRequestEntity requestEntity);
  
}
