package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigResponseEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupApnRequestEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupPinRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * APN, PIN and config calls for the LTE backup share one gateway endpoint.
 */
public interface RemoteLteBackupRequests {

    /**
     * Setting the APN returns only the base gateway response, so the new config must be read back
     * separately.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setLteBackupApn(@p("gatewayId") String gatewayId,
                                                    @h_2("X-smartbox-public-key") String publicKey,
                                                    @a_2 SetLteBackupApnRequestEntity body);

    /**
     * Setting the PIN also yields only the base response, and the body type alone separates it
     * from the APN call.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setLteBackupPin(@p("gatewayId") String gatewayId,
                                                    @h_2("X-smartbox-public-key") String publicKey,
                                                    @a_2 SetLteBackupPinRequestEntity body);

    /**
     * The config is the only call here that returns LTE backup data.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetLteBackupConfigResponseEntity>> getLteBackupConfig(@p("gatewayId") String gatewayId,
                                                              @h_2("X-smartbox-public-key") String publicKey,
                                                              @a_2 GetLteBackupConfigRequestEntity body);
}
