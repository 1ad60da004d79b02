/*
 * Common shape of gateway requests: service path, method name, typed parameters.
 */
package cz.o2.smartbox.api.request.gw

interface BaseGatewayRequestEntity<T> {
    val service: String
    val method: String
    val parameters: T
}
