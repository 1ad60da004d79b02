/*
 * Body setting a gateway's display name to the given string.
 */
package cz.o2.smartbox.api.request.api

data class SetGatewayNameRequest(
    val name: String,
)
