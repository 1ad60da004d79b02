package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.TransducerResponse;

import e.a.s;

import retrofit2.l;
import retrofit2.q.e_2;
import retrofit2.q.p;

/**
 * Leading-slash path, resolved against the host root.
 */
public interface TransducersRequest {

    /**
     * The gateway id fills the id placeholder.
     */
    @e_2("/v1/gateway/{id}/transducer")
    s<l<TransducerResponse>> getTransducers(@p("id") String gatewayId);

}
