package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigResponseEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupApnRequestEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupPinRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Both setters return only the base gateway response, so failure shows in its status.
 */
public interface LteBackupRequests {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetLteBackupConfigResponseEntity>> getLteBackupConfig(@a_2 GetLteBackupConfigRequestEntity body);

    /**
     * Sends the PIN inside the request entity to the shared "ws" endpoint.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> setLteBackupPin(@a_2 SetLteBackupPinRequestEntity body);

    /**
     * Sends the APN inside the request entity to the shared "ws" endpoint.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> setLteBackupApn(@a_2 SetLteBackupApnRequestEntity body);
}
