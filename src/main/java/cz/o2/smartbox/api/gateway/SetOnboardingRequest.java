/*
 * Declares a single onboarding call that takes a SetOnboardingRequestEntity, is tagged with the
 * ws-4-call content type and "ws", and yields a wrapper of Void.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.SetOnboardingRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface SetOnboardingRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<Void>> setOnboarding(@a_2 SetOnboardingRequestEntity request);
}
