/*
 * Location value with coordinates and accuracy; main defaults to true when omitted.
 */
package cz.o2.smartbox.core.entity

data class Geofence(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val main: Boolean = true
)
