package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.UpdatePhoneNumberRequestEntity;

import e.a.s;

import retrofit2.l;
import retrofit2.q.a_2;
import retrofit2.q.k;

/**
 * Leading-slash path, resolved against the host root.
 */
public interface UpdatePhoneNumberRequest {

    /**
     * Acts on the current user. The number travels in the body entity, not in the URL.
     */
    @k("/v1/user/phone_number")
    s<l<Void>> updatePhoneNumber(@a_2 UpdatePhoneNumberRequestEntity requestEntity);
}
