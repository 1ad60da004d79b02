/*
 * Immutable map screen snapshot; defaults show content with no geofence and no dialog.
 */
package cz.o2.smartbox.map.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.entity.Geofence

data class MapViewState(
  val screenState: ScreenState = ScreenState.CONTENT,
  val currentGeofence: Geofence? = null,
  val dialog: MapErrorDialog? = null,
)
