/*
 * Wraps a non-null list of device strings in one response object.
 */
package cz.o2.smartbox.api.response.api

data class BlacklistedDevices(
    val devices: List<String>,
)
