/*
 * Pairs a GatewayState with a GatewayResponse in one response object.
 */
package cz.o2.smartbox.api.response.api

data class DashboardResponse(
    val state: GatewayState,
    val gateway: GatewayResponse
)
