package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDeviceNameRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Every gateway call posts to the same "ws" path; the operation is chosen by the request body, not
 * the URL.
 */
public interface SetDeviceNameRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> setDeviceName(@a_2 SetDeviceNameRequestEntity request);
}
