/*
 * Reads the UserDevicesResponseEntity for one user on one gateway, with the serial in {id} and the
 * email in {user}.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.UserDevicesResponseEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.e_2;
import retrofit2.q.p;

public interface UserDevicesRequest {

    @e_2("/v1/gateway/{id}/users/{user}/apps")
    s<l<UserDevicesResponseEntity>> getUserDevices(@p("id") String serial, @p("user") String email);
}
