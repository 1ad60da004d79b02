package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.FactoryResetRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Replies with RebootResponseEntity, the same type the plain reboot call uses.
 */
public interface GwFactoryResetRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<RebootResponseEntity>> reset(@a_2 FactoryResetRequestEntity body);
}
