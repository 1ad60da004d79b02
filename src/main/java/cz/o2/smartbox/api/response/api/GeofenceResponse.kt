/*
 * Wraps geofences and exposes the one flagged main, else the first, else null.
 */
package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.core.entity.Geofence

data class GeofenceResponse(val geofences: List<Geofence>) {
    val geofence: Geofence? = geofences.firstOrNull { it.main } ?: geofences.firstOrNull()
}
