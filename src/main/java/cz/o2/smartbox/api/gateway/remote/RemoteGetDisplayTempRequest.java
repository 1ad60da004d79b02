/*
 * Declares one display temperature read against a gateway. The gateway id fills the {gatewayId}
 * placeholder of the shared path, the public key is bound under the name X-smartbox-public-key,
 * and a GetDisplayTempRequestEntity body yields a wrapped GetDisplayTempResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetDisplayTempRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDisplayTempResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteGetDisplayTempRequest {


    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetDisplayTempResponseEntity>> getDisplayTemp(@p("gatewayId") String gatewayId,
                                                      @h_2("X-smartbox-public-key") String publicKey,
                                                      @a_2 GetDisplayTempRequestEntity body);

}
