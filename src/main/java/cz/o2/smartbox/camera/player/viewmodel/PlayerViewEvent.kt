package cz.o2.smartbox.camera.player.viewmodel

import media.MediaTrackFormat

/**
 * These are signals separate from the player state.
 */
sealed class PlayerViewEvent {
    data class GotVideoFormat(val format: MediaTrackFormat) : PlayerViewEvent()
    object StreamModelNotFound : PlayerViewEvent()
}
