/*
 * Immutable display configuration; face and calendar default to DIGITAL and CZ, while both
 * nullable sensors and both brightness levels must be passed explicitly.
 */
package cz.o2.smartbox.menu.domain

import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace

data class DisplaySetting(
    val displayFace: DisplayFace = DisplayFace.DIGITAL,
    val calendar: DisplayCalendar = DisplayCalendar.CZ,
    val indoorSensor: String?,
    val outdoorSensor: String?,
    val buttonBrightness: Int,
    val lcdBrightness: Int,
)
