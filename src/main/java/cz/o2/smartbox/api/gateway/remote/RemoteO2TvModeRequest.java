package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeResponseEntity;
import cz.o2.smartbox.entity.gateway.SetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.SetTrustedPortModeRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * TV mode and trusted port mode are each set and read through the same gateway endpoint.
 */
public interface RemoteO2TvModeRequest {

    /**
     * The setter returns only the base response; read the mode back to see its value.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setO2TvMode(@p("gatewayId") String gatewayId,
                                                @h_2("X-smartbox-public-key") String publicKey,
                                                @a_2 SetO2TvModeRequestEntity body);

    /**
     * Reads the current TV mode.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetO2TvModeResponseEntity>> getO2TvMode(@p("gatewayId") String gatewayId,
                                                @h_2("X-smartbox-public-key") String publicKey,
                                                @a_2 GetO2TvModeRequestEntity body);


    /**
     * Setting trusted port mode returns only the base response and is chosen by its body type.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setTrustedPortMode(@p("gatewayId") String gatewayId,
                                                       @h_2("X-smartbox-public-key") String publicKey,
                                                       @a_2 SetTrustedPortModeRequestEntity body);

    /**
     * Reads trusted port mode into its own response type.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetTrustedPortModeResponseEntity>> getTrustedPortMode(@p("gatewayId") String gatewayId,
                                                              @h_2("X-smartbox-public-key") String publicKey,
                                                              @a_2 GetTrustedPortModeRequestEntity body);

}
