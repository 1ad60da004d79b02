/*
 * Obtains an OTP from the gateway by sending OTPRequestEntity and reading OTPResponseEntity. The
 * method carries the shared content-type string and ws path.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.OTPRequestEntity;
import cz.o2.smartbox.entity.gateway.OTPResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface OTPRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<OTPResponseEntity>> getOTP(@a_2 OTPRequestEntity OTPRequestEntity);
}
