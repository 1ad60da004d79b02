package cz.o2.smartbox.api.request;

import cz.o2.smartbox.common.entity.state.SetGatewayStateEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;
import retrofit2.q.p;

/**
 * Relative path, resolved under the base URL's path.
 */
public interface SetGatewayStateRequest {

    /**
     * The serial fills the id placeholder. The response carries no body.
     */
    @k("v1/gateway/{id}/state")
    s<l<Void>> setState(@p("id") String serial, @a_2 SetGatewayStateEntity pStateEntity);
}
