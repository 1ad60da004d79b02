/*
 * Map view events: two carry a geofence for placing the camera, first or later, and Success
 * carries no data.
 */
package cz.o2.smartbox.map.viewmodel

import cz.o2.smartbox.core.entity.Geofence

sealed class MapViewEvent {
    data class MoveCamera(val geofence: Geofence) : MapViewEvent()

    data class SetFirstCamera(val geofence: Geofence) : MapViewEvent()

    object Success : MapViewEvent()
}
