package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.SignupRequestEntity;
import cz.o2.smartbox.entity.api.SignupResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.l;

/**
 * Relative path, and a newer API version than most other calls.
 */
public interface SignUpRequest {

    /**
     * The sign-up response entity is returned wrapped in the response.
     */
    @l("v3/app/signup")
    s<retrofit2.l<SignupResponseEntity>> signUp(@a_2 SignupRequestEntity signupRequestEntity);
}
