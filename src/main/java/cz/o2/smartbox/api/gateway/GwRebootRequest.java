package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.RebootRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Shares RebootResponseEntity with the factory reset call.
 */
public interface GwRebootRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<RebootResponseEntity>> reboot(@a_2 RebootRequestEntity body);
}
