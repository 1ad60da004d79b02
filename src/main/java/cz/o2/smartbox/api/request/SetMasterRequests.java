/*
 * Adds or removes a master user on a gateway: setMaster sends a MasterRequestEntity to the masters
 * path, and removeMaster names the user as a path segment.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.MasterRequestEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.b_2;
import retrofit2.q.p;

public interface SetMasterRequests {

    @retrofit2.q.l("v1/gateway/{gateway}/masters")
    s<l<Void>> setMaster(
        @p("gateway") String gateway,
        @a_2 MasterRequestEntity pEntity
    );

    @b_2("v1/gateway/{gateway}/masters/{user}")
    s<l<Void>> removeMaster(
        @p("gateway") String gateway,
        @p("user") String user
    );
}
