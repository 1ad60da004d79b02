/*
 * Models each gateway state change as its own subtype of a sealed class, so a `when` expression
 * over a request must handle all five variants; every clear variant defaults its single "since"
 * value to 0L.
 */
package cz.o2.smartbox.api.request.api

sealed class SetGatewayStateRequest {
    data class ArmedStateRequest(val armed: Boolean) : SetGatewayStateRequest()

    /**
     * Unlike the other clear requests, this one also carries an armed flag, which defaults to
     * false.
     */
    data class ClearBreachStateAndUnlockRequest(
        val armed: Boolean = false,
        val securityBreachSince: Long = 0L,
    ) : SetGatewayStateRequest()

    data class ClearBreachStateRequest(
        val securityBreachSince: Long = 0L,
    ) : SetGatewayStateRequest()

    data class ClearFireStateRequest(
        val fireAlarmSince: Long = 0L,
    ) : SetGatewayStateRequest()

    data class ClearWaterLeakStateRequest(
        val waterLeakAlarmSince: Long = 0L,
    ) : SetGatewayStateRequest()
}
