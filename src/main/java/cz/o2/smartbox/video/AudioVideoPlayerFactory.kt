/*
 * Builds players for a stream: either the custom AudioVideoPlayer, or a SimpleExoPlayer whose
 * extractors come from HttpExtractor using the stream's synchronization source, compression,
 * device key and id. createExoPlayer returns a player bound to a TextureView but with no media,
 * and it forwards only first-frame and error events to the caller's PlaybackListener.
 * seekExoPlayer then gives that player a progressive source for the time-shift URL at a given
 * time, prepares it and starts playing. So seekExoPlayer must follow createExoPlayer before
 * anything plays. The gateway id is read from gatewayRepository on every call.
 */
package cz.o2.smartbox.video

import android.content.Context
import android.media.AudioManager
import android.view.TextureView

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.video.domain.VideoRepository
import cz.o2.smartbox.video.extractor.HttpExtractor
import cz.o2.smartbox.video.extractor.VideoDecryptorFactory
import cz.o2.smartbox.video.okhttp.OkHttpFactory
import cz.o2.smartbox.video.raw.AudioVideoPlayer
import cz.o2.smartbox.video.raw.PacketStatsListener
import cz.o2.smartbox.video.raw.VideoPlayerInterface

import java.util.Collections

/**
 * Holds only injected dependencies and no mutable state; each call reads the current gateway id
 * again, so players and sources built after a gateway change use the new id.
 */
class AudioVideoPlayerFactory(
    private val audioManager: AudioManager,
    private val crashLogger: CrashLogger,
    private val apiServiceProvider: ApiServiceProvider,
    private val videoDecryptorFactory: VideoDecryptorFactory,
    private val videoRepository: VideoRepository,
    private val gatewayRepository: GatewayRepository
) {

    /**
     * Chains DefaultDataSourceFactory, using OkHttpFactory for network reads, into a
     * ProgressiveMediaSource with the same extractor setup as the player. The URI comes from
     * getTimeShiftUrl with playbackTime divided by 1000 using integer division, so 90_500 becomes
     * 90 and any remainder below 1000 is dropped.
     */
    private fun createExoPlayerMediaSource(
        context: Context,
        packetStatsListener: PacketStatsListener,
        gatewayId: String,
        streamModel: StreamModel,
        playbackTime: Long
    ): MediaSource = DefaultDataSourceFactory(context, OkHttpFactory(apiServiceProvider, crashLogger))
        .let { dataSourceFactory ->
            ProgressiveMediaSource.Factory(dataSourceFactory, getExtractorsFactory(packetStatsListener, gatewayId, streamModel))
        }.let { factory ->
            factory.createMediaSource(
                MediaItem.Builder().setUri(
                    videoRepository.getTimeShiftUrl(
                        streamModel,
                        playbackTime / 1000L
                    )
                ).build()
            )
        }

    /**
     * Shared by createExoPlayer and createExoPlayerMediaSource so both parse the stream with the
     * same gateway id, stream fields and stats listener; packet statistics reach
     * packetStatsListener through the extractors built here.
     */
    private fun getExtractorsFactory(
        packetStatsListener: PacketStatsListener,
        gatewayId: String,
        streamModel: StreamModel
    ) = HttpExtractor.getExtractorsFactory(
        videoDecryptorFactory,
        crashLogger,
        gatewayId,
        streamModel.synchronizationSource,
        streamModel.videoCompression,
        streamModel.deviceKey,
        streamModel.id,
        packetStatsListener
    )

    /**
     * Non-ExoPlayer path: it takes the gateway id at construction and no playback time, so it
     * builds no time-shift URL.
     */
    fun createAudioVideoPlayer(
        streamModel: StreamModel
    ) = AudioVideoPlayer(
        audioManager,
        crashLogger,
        apiServiceProvider,
        videoDecryptorFactory,
        gatewayRepository.getCurrentGatewayId(),
        streamModel.synchronizationSource,
        streamModel.deviceKey,
        streamModel.id
    )

    /**
     * The returned player has no media source yet; pass it to seekExoPlayer to load and start a
     * stream, and release it when done.
     */
    fun createExoPlayer(
        textureView: TextureView,
        playbackListener: VideoPlayerInterface.PlaybackListener,
        packetStatsListener: PacketStatsListener,
        streamModel: StreamModel
    ): SimpleExoPlayer {
        val context = textureView.context
        // The builder uses this factory for its default media source factory, which only serves
        // media items set directly; seekExoPlayer supplies its own source instead.
        val extractorsFactory = getExtractorsFactory(
            packetStatsListener,
            gatewayRepository.getCurrentGatewayId(),
            streamModel
        )
        val renderersFactory = DefaultRenderersFactory(context)

        return SimpleExoPlayer.Builder(
            context,
            renderersFactory,
            extractorsFactory
        ).build().apply {
            // Decoded frames are drawn into this view, so the view must stay attached while the
            // player renders into it.
            setVideoTextureView(textureView)
            // A stream plays through once and stops at its end instead of looping.
            repeatMode = Player.REPEAT_MODE_OFF
            // Only onRenderedFirstFrame and onPlayerError reach playbackListener; every other
            // override has an empty body, so those events are dropped.
            addListener(object : Player.Listener {

                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

                override fun onEvents(player: Player, events: Player.Events) {}

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

                override fun onIsLoadingChanged(isLoading: Boolean) {}

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

                override fun onSurfaceSizeChanged(width: Int, height: Int) {}

                override fun onPlaybackStateChanged(playbackState: Int) {}

                override fun onTracksChanged(tracks: Tracks) {}

                override fun onAudioSessionIdChanged(audioSessionId: Int) {}

                override fun onLoadingChanged(isLoading: Boolean) {}

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

                // Forwarded unchanged when the first frame is shown after a surface is set or
                // after a new source is prepared.
                override fun onRenderedFirstFrame() {
                    playbackListener.onRenderedFirstFrame()
                }

                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

                override fun onPositionDiscontinuity(reason: Int) {}

                override fun onPositionDiscontinuity(

                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                }

                override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

                override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {}

                override fun onCues(cues: List<Cue>) {}

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

                // After an error ExoPlayer goes idle, so playback stays stopped until
                // seekExoPlayer prepares a new source.
                override fun onPlayerError(error: PlaybackException) {
                    playbackListener.onError(error)
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {}

                // Ignored so that each error reaches playbackListener only once, through
                // onPlayerError; this callback also fires with null when an error clears.
                override fun onPlayerErrorChanged(error: PlaybackException?) {}

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

                override fun onVolumeChanged(volume: Float) {}

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

                override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

                override fun onMetadata(metadata: Metadata) {}

                override fun onIsPlayingChanged(isPlaying: Boolean) {}

                override fun onRepeatModeChanged(repeatMode: Int) {}
            })
        }
    }

    /**
     * Seeks by rebuilding the whole source at playbackTime instead of calling the player's seek,
     * because the time is encoded in the time-shift URL.
     */
    fun seekExoPlayer(
        simpleExoPlayer: ExoPlayer,
        context: Context,
        packetStatsListener: PacketStatsListener,
        streamModel: StreamModel,
        playbackTime: Long
    ) {
        // Stopping first ends the current loading and puts the player in the idle state before its
        // source is replaced.
        simpleExoPlayer.stop()
        // A fresh source is built on each call, picking up the current gateway id and the new
        // playback time.
        createExoPlayerMediaSource(
            context,
            packetStatsListener,
            gatewayRepository.getCurrentGatewayId(),
            streamModel,
            playbackTime
        ).apply {
            // Replaces the whole playlist with this single source and resets the position to its
            // start.
            simpleExoPlayer.setMediaSources(Collections.singletonList(this))
        }
        // Needed because the player is idle after stop; without prepare the new source never
        // loads.
        simpleExoPlayer.prepare()
        // Playback starts on its own once enough data is buffered, with no separate play call.
        simpleExoPlayer.playWhenReady = true
    }
}
