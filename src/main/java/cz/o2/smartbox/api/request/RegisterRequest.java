package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.RegisterEntity;
import cz.o2.smartbox.entity.api.RegisterResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.l;

/**
 * Relative path with no leading slash, so any path prefix on the base URL is kept.
 */
public interface RegisterRequest {

    @l("v1/app/register")
    s<retrofit2.l<RegisterResponseEntity>> register(@a_2 RegisterEntity registerEntity);
}
