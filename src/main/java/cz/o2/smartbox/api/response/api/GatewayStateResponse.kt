package cz.o2.smartbox.api.response.api

import eq.f_2

/**
 * Wraps the state under key "state"; the var lets callers replace the state after parsing.
 */
class GatewayStateResponse(
    @f_2(name = "state")
    var state: GatewayState
)
