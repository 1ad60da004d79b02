/*
 * Holds the camera recording screen's state as one immutable value, so each change is a new
 * instance rather than a mutation.
 */
package cz.o2.smartbox.camera.recording.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.entity.ScheduleTime

/**
 * By default the screen shows content with no service, recording or dialog, a length of 5, every
 * day and time field at 0, and the start marked invalid.
 */
data class CameraRecordingViewState(
        val screenState: ScreenState = ScreenState.CONTENT,
        val startTime: ScheduleTime = ScheduleTime(),
        val timeShiftService: ServiceModel? = null,
        val hasRecording: Boolean = false,
        val length: Float = 5f,
        val startDay: Long = 0,
        val endDay: Long = 0,
        val selectedDay: Long = 0,
        val startTimeParsed: Long = 0,
        val timeValidity: TimeValidity = TimeValidity.START_INVALID,
        val dialog: CameraRecordingDialog? = null,
)
