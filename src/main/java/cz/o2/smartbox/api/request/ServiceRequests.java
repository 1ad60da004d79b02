/*
 * Lists, cancels and orders service packages. Listing passes the gateway serial tagged gateway,
 * cancelling addresses a package type on one gateway, and ordering sends a PackageOrderEntity to
 * /v1/service.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.common.room.db.model.PackageModel;
import cz.o2.smartbox.entity.api.PackageOrderEntity;

import e.a.s;

import java.util.List;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.b_2;
import retrofit2.q.e_2;
import retrofit2.q.p;
import retrofit2.q.q;

public interface ServiceRequests {

    @e_2("/v1/service")
    s<l<List<PackageModel>>> getServices(@q("gateway") String pSerial);

    @b_2("/v1/service/{packageTypeId}/gateway/{gateway}")
    s<l<Void>> cancelService(@p("gateway") String gateway, @p("packageTypeId") int packageTypeId);

    @retrofit2.q.l("/v1/service")
    s<l<Void>> orderService(@a_2 PackageOrderEntity pPackageOrderEntity);
}
