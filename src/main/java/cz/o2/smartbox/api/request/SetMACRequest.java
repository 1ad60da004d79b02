/*
 * Sends a SetMACRequestEntity to /v1/app/mac_address; the path holds no id and the reply is typed
 * Void.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.SetMACRequestEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;

public interface SetMACRequest {

    @k("/v1/app/mac_address")
    s<l<Void>> setMAC(@a_2 SetMACRequestEntity requestEntity);
}
