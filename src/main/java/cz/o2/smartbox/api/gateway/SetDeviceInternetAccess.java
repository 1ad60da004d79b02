/*
 * Sets and reads a device's internet access: setAccess sends SetAccessRequestEntity and gets the
 * base response back, while getAccess returns GetInternetAccessResponseEntity. Both methods carry
 * the shared content-type string and ws path.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetAccessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetInternetAccessResponseEntity;
import cz.o2.smartbox.entity.gateway.SetAccessRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface SetDeviceInternetAccess {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> setAccess(@a_2 SetAccessRequestEntity body);

    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetInternetAccessResponseEntity>> getAccess(@a_2 GetAccessRequestEntity body);
}
