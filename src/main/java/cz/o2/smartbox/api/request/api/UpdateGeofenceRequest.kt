/*
 * Carries a coordinate with its accuracy; main stays true unless a caller passes false.
 */
package cz.o2.smartbox.api.request.api

data class UpdateGeofenceRequest(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val main: Boolean = true,
)
