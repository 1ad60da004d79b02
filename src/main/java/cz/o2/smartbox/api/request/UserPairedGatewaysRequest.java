package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.PairedGatewaysResponseEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.e_2;

/**
 * Leading-slash path, resolved against the host root.
 */
public interface UserPairedGatewaysRequest {

    /**
     * Takes no arguments, so the user is not named in the URL.
     */
    @e_2("/v1/user/pairedgateways")
    s<l<PairedGatewaysResponseEntity>> getGatewayList();

}
