/*
 * Connection status whose two timestamps default to zero and whose connected flag defaults to
 * false.
 */
package cz.o2.smartbox.api.response.api

data class ConnectionStateEntity(
    val connectedSince: Long = 0,
    val lastReceivedMessage: Long = 0,
    val connected: Boolean = false,
)
