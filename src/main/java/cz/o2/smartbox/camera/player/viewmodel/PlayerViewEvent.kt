/*
 * One-off player events: either a video Format was reported, or no stream model was found.
 */
package cz.o2.smartbox.camera.player.viewmodel

import com.google.android.exoplayer2.Format

sealed class PlayerViewEvent {
    data class GotVideoFormat(val format: Format) : PlayerViewEvent()
    object StreamModelNotFound : PlayerViewEvent()
}
