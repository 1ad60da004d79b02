/*
 * Immutable snapshot of the display settings screen state; its single nullable dialog field holds
 * at most one open dialog, and null when none is open.
 */
package cz.o2.smartbox.menu.display.viewmodel

import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace

/**
 * Every field has a default, so a no-argument construction gives a content screen with zero
 * brightness, no sensors selected, no dialog, a SMARTBOX_V1 gateway, the digital face and the CZ
 * calendar.
 */
data class DisplaySettingsViewState(
    val screenState: ScreenStateWithErrors = ScreenStateWithErrors.CONTENT,
    val lcdBrightness: Int = 0,
    val lcdBrightnessCurrent: Int = 0,
    val buttonBrightness: Int = 0,
    val buttonBrightnessCurrent: Int = 0,
    val indoorSensor: String? = null,
    val outdoorSensor: String? = null,
    val temperatureSensors: List<TransducerModel> = emptyList(),
    val dialog: DisplaySettingsDialog? = null,
    val gatewayModelType: GatewayModelType = GatewayModelType.SMARTBOX_V1,
    val displayFace: DisplayFace = DisplayFace.DIGITAL,
    val displayCalendar: DisplayCalendar = DisplayCalendar.CZ,
    val indoorSensorStatus: InputStatus = InputStatus.IDLE,
    val outdoorSensorStatus: InputStatus = InputStatus.IDLE,
    val calendarStatus: InputStatus = InputStatus.IDLE,
)
