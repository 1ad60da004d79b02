/*
 * Outcomes of checking a recording's time window: valid, or which end fails.
 */
package cz.o2.smartbox.camera.recording.viewmodel

enum class TimeValidity {
    VALID,
    START_INVALID,
    END_INVALID
}
