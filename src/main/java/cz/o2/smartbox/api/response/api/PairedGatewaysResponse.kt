/*
 * Wraps a nullable list of gateway responses for the paired gateways.
 */
package cz.o2.smartbox.api.response.api

/**
 * Because this is not a data class, it uses identity equality.
 */
class PairedGatewaysResponse(val gateways: List<GatewayResponse>?)
