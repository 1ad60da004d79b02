/*
 * Orders the tutorial steps TIMELINE, ZOOM and SKIP, and nextStep and prevStep walk that sequence.
 */
package cz.o2.smartbox.camera.player.viewmodel

enum class PlayerTutorialState {
    NONE,
    TIMELINE,
    ZOOM,
    SKIP;

    fun nextStep() = when (this) {
        NONE -> NONE
        TIMELINE -> ZOOM
        ZOOM -> SKIP
        SKIP -> NONE
    }

    fun prevStep() = when (this) {
        NONE -> NONE
        // Stepping back from the first step, or forward from the last, ends the tutorial at NONE,
        // which stays NONE.
        TIMELINE -> NONE
        ZOOM -> TIMELINE
        SKIP -> ZOOM
    }
}
