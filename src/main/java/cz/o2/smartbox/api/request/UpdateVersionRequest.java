/*
 * Sends an UpdateVersionRequestEntity to /v1/app/version; the path holds no id and the reply is
 * typed Void.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.UpdateVersionRequestEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;

public interface UpdateVersionRequest {

    @k("/v1/app/version")
    s<l<Void>> updateVersion(@a_2 UpdateVersionRequestEntity requestEntity);
}
