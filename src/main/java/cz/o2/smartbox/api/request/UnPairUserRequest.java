package cz.o2.smartbox.api.request;

import e.a.s;

import retrofit2.l;
import retrofit2.q.b_2;
import retrofit2.q.p;

/**
 * Leading-slash path, resolved against the host root.
 */
public interface UnPairUserRequest {

    /**
     * The email becomes a path segment and removes all of that user's apps.
     */
    @b_2("/v1/gateway/{id}/users/{user}/apps")
    s<l<Void>> unPair(@p("id") String serial, @p("user") String email);
}
