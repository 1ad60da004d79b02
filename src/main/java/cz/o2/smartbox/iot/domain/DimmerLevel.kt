/*
 * Pairs a device ID with a dimmer level as an immutable value.
 */
package cz.o2.smartbox.iot.domain

data class DimmerLevel(
    val deviceId: String,
    val level: Int
)
