/*
 * Holds the player screen's immutable UI state, which is changed by copying with new fields. The
 * defaults describe a fresh screen with no tutorial, speed 1 and visible controls.
 */
package cz.o2.smartbox.camera.player.viewmodel

import cz.o2.smartbox.core.entity.StreamRange

/**
 * The currentLiveMinute default is re-read from the clock on each construction, e.g. 120000 ms
 * gives minute 2. copy() keeps the old value instead.
 */
data class PlayerViewState(
    val tutorial: PlayerTutorialState = PlayerTutorialState.NONE,
    val cameraName: String = "",
    val streamRanges: List<StreamRange> = listOf(),
    val playbackSpeed: Int = 1,
    val videoPacketStats: String? = null,
    val audioPacketStats: String? = null,
    val playbackTime: Long = 0,
    val recordingStartTime: Long = 0L,
    // Minutes since the epoch
    val currentLiveMinute: Long = System.currentTimeMillis() / 60000,
    val scrollInProgress: Boolean = false,
    val uiVisible: Boolean = true,
    val alarms: List<Long> = listOf(),
    val seekAnimTime: Int = 0,
    val showSeekAnim: Boolean = false,
    val inPictureInPicture: Boolean = false,
    val keyFrameLossError: Boolean = false,
    val keyFrameLossClosed: Boolean = false,
)
