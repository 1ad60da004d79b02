/*
 * Sends an UpdateLocaleRequestEntity to /v1/user/locale; no user id is in the path and the reply
 * is typed Void.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.UpdateLocaleRequestEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;

public interface UpdateLocaleRequest {

    @k("/v1/user/locale")
    s<l<Void>> updateLocale(@a_2 UpdateLocaleRequestEntity requestEntity);
}
