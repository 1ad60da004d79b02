/*
 * Sends an UpdateAliasRequestEntity to /v1/user/alias; the path carries no user id and the reply
 * is typed Void.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.UpdateAliasRequestEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;

public interface UpdateAliasRequest {

    @k("/v1/user/alias")
    s<l<Void>> updateAlias(@a_2 UpdateAliasRequestEntity requestEntity);
}
