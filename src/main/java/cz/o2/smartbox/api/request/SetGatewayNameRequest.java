/*
 * Sends a SetGatewayNameEntity for the gateway whose id fills {gateway} in
 * v1/gateway/{gateway}/name, with the reply typed Void.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.SetGatewayNameEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;
import retrofit2.q.p;

public interface SetGatewayNameRequest {

    @k("v1/gateway/{gateway}/name")
    s<l<Void>> setName(
            @p("gateway") String gatewayId,
            @a_2 SetGatewayNameEntity pEntity);
}
