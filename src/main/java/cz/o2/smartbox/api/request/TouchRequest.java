package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.TouchRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Leading-slash path, resolved against the host root.
 */
public interface TouchRequest {

    /**
     * The response has no body, so callers can only check the status.
     */
    @l("/v2/gateway/{gatewayId}/touch")
    s<retrofit2.l<Void>> touch(
        @p("gatewayId") String gateway,
        @a_2 TouchRequestEntity touchRequestEntity
    );

}
