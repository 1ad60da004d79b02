package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeResponseEntity;
import cz.o2.smartbox.entity.gateway.SetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.SetTrustedPortModeRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * TV mode and trusted port mode each have a get and set pair on the shared "ws" endpoint.
 */
public interface O2TvModeRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetO2TvModeResponseEntity>> getO2TvMode(@a_2 GetO2TvModeRequestEntity body);

    /**
     * The write returns only the base gateway response; re-read with getO2TvMode to see the new
     * mode.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> setO2TvMode(@a_2 SetO2TvModeRequestEntity body);

    /**
     * The read has its own response type, separate from the TV mode reply.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetTrustedPortModeResponseEntity>> getTrustedPortMode(@a_2 GetTrustedPortModeRequestEntity body);

    /**
     * The write returns only the base gateway response; re-read with getTrustedPortMode to see the
     * new mode.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> setTrustedPortMode(@a_2 SetTrustedPortModeRequestEntity body);


}
