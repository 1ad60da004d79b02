/*
 * Declares one OTP request against a gateway. The gateway id fills {gatewayId}, the public key is
 * bound under X-smartbox-public-key, and an OTPRequestEntity body yields a wrapped
 * OTPResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.OTPRequestEntity;
import cz.o2.smartbox.entity.gateway.OTPResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteOTPRequest {

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<OTPResponseEntity>> getOTP(@p("gatewayId") String gatewayId,
                                   @h_2("X-smartbox-public-key") String publicKey,
                                   @a_2 OTPRequestEntity body);
}
