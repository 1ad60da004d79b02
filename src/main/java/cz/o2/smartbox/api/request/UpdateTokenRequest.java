/*
 * Sends an UpdateTokenRequestEntity to /v1/app/fcm_token; the path holds no id and the reply is
 * typed Void.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.UpdateTokenRequestEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;

public interface UpdateTokenRequest {

    @k("/v1/app/fcm_token")
    s<l<Void>> updateToken(@a_2 UpdateTokenRequestEntity requestEntity);
}
