package cz.o2.smartbox.api.request;

import e.a.s;

import retrofit2.l;
import retrofit2.q.b_2;
import retrofit2.q.p;

/**
 * Relative path, unlike UnPairUserRequest, which uses a leading slash.
 */
public interface UnPairAppRequest {

    /**
     * Removes a single app from the gateway, named by the appId path segment.
     */
    @b_2("v1/gateway/{id}/apps/{appId}")
    s<l<Void>> unPair(@p("id") String serial, @p("appId") String appId);
}
