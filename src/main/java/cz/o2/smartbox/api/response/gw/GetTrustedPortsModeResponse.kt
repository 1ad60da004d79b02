/*
 * Holds trusted-port entries keyed by string, taken from the response's status map.
 */
package cz.o2.smartbox.api.response.gw

data class GetTrustedPortsModeResponse(val status: Map<String, TrustedPort>)
