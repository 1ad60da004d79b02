/*
 * A single-method callable that receives the ID of the gateway to pair, which may be null.
 */
package cz.o2.smartbox.core.abstractions

fun interface SetGatewayToPair {
    operator fun invoke(gatewayId: String?)
}
