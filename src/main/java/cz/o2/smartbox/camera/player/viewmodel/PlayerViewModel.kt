/*
 * Drives a camera player that switches between live video, decoded by an AudioVideoPlayer onto a
 * Surface, and recorded "time shift" video played by ExoPlayer. Construction loads the camera's
 * stream model and format, pages in recorded stream ranges and mirrors alarms and services into
 * view state, while a 200 ms loop refreshes ranges each wall-clock minute and advances the shown
 * playback time. Playback only starts through checkPlaybackPossible, which needs the texture view
 * from surfaceReady plus the model and format from init, so either may arrive first. A
 * playbackTime of 0 selects live playback; any other value starts a recording at that time in
 * milliseconds. Player callbacks (onError, onRenderedFirstFrame, onKeyFrameLost) move the player
 * state and banners.
 */
package cz.o2.smartbox.camera.player.viewmodel

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.text.format.DateUtils
import android.view.Surface
import android.view.TextureView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.upstream.HttpDataSource

import cz.o2.smartbox.camera.util.findCloseBreach
import cz.o2.smartbox.camera.util.isInRange
import cz.o2.smartbox.camera.util.isPlaybackTimeLive
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.core.entity.StreamRange
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.video.AudioVideoPlayerFactory
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.domain.GetStreamRangesUseCase
import cz.o2.smartbox.video.domain.VideoRepository
import cz.o2.smartbox.video.entity.MediaCodecException
import cz.o2.smartbox.video.entity.NothingRenderedException
import cz.o2.smartbox.video.entity.RestartLiveAfterKeyException
import cz.o2.smartbox.video.raw.AudioVideoPlayer
import cz.o2.smartbox.video.raw.PacketStatsListener
import cz.o2.smartbox.video.raw.VideoPlayerInterface

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import java.net.ConnectException
import java.net.UnknownHostException

import kotlin.math.abs

/**
 * Holds all data and commands to watch live and recorded camera video
 */
class PlayerViewModel(
    private val cameraKey: String,

    timestamp: Long,

    private val videoRepository: VideoRepository,

    private val eventRepository: EventRepository,

    private val serviceRepository: ServiceRepository,

    private val getStreamRanges: GetStreamRangesUseCase.Get,

    private val audioVideoPlayerFactory: AudioVideoPlayerFactory,

    private val _playerState: MutableState<CameraPlayerState> = mutableStateOf(CameraPlayerState.Loading),

    private val _viewState: MutableState<PlayerViewState> = mutableStateOf(PlayerViewState())
) : BaseComposeViewModel<PlayerViewEvent, PlayerViewState>(viewState = _viewState),
    VideoPlayerInterface.PlaybackListener, PacketStatsListener {

    /**
     * Exposes the same MutableState object the class writes, so observers see every state change.
     */
    val playerState = _playerState

    /**
     * Created on the first time-shift start and reused for later seeks; set back to null in
     * surfaceDestroyed, so the next time shift builds a new player.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Built once in init after the stream model loads, then only closed and restarted, never
     * replaced.
     */
    private var audioVideoPlayer: AudioVideoPlayer? = null

    /**
     * Held from surfaceReady until surfaceDestroyed; the lint suppression is needed because a View
     * keeps a Context.
     */
    @SuppressLint("StaticFieldLeak")
    private var textureView: TextureView? = null

    /**
     * Stays null when the camera has no stream model, and then playback never starts.
     */
    private var streamModel: StreamModel? = null

    /**
     * Decoder format built from the stream's codec parameters; live playback cannot start without
     * it.
     */
    private var format: Format? = null

    /**
     * Latest services list; read to decide on faked ranges and on which missing-package error to
     * show.
     */
    var services: List<ServiceModel> = emptyList()

    /**
     * The time the player was last started at (0 for live), unlike viewState.playbackTime, which
     * follows scrolling and playback progress.
     */
    private var playbackTime = 0L


    /**
     * Cancelled and replaced on each schedule, so only the newest timer can hide the UI.
     */
    private var hideUiJob: Job? = null

    private var hideSeekAnimJob: Job? = null

    /**
     * True only when the last start was a restart after a codec error, so a second codec error in
     * a row becomes UnknownError instead of another restart.
     */
    private var mediaCodecRestarted = false

    /**
     * Page token for the next range request; null means the next load begins from the first page.
     */
    private var lastRangeToken: String? = null

    /**
     * Key frame loss timestamps in microseconds; cleared at each playback start so only the
     * current session counts.
     */
    private val keyFrameLossList = mutableListOf<Long>()

    init {
        playbackTime = timestamp
        _viewState.value = _viewState.value.copy(playbackTime = playbackTime)
        viewModelScope.launch {
            // A missing device gives an empty camera name and, through the null model, a
            // StreamModelNotFound event.
            val device: NetworkDeviceModel? = videoRepository.getCameraModel(cameraKey)
            _viewState.value = _viewState.value.copy(cameraName = device?.name ?: "")
            _playerState.value = CameraPlayerState.Loading

            val model = device?.streamModel
            streamModel = model
            if (model == null) {
                _viewEvent.send(PlayerViewEvent.StreamModelNotFound)
                return@launch
            }
            // Runs in its own coroutine, so range paging does not hold up format and player setup.
            loadStreamRanges(model)
            val af = VideoUtil.getFormat(model.videoCompression, model.videoSPS, model.videoPPS, model.videoVPS)
            audioVideoPlayer = audioVideoPlayerFactory.createAudioVideoPlayer(model)
            audioVideoPlayer?.setPacketStatsListener(this@PlayerViewModel)
            audioVideoPlayer?.setPlaybackListener(this@PlayerViewModel)
            format = af
            _viewEvent.send(PlayerViewEvent.GotVideoFormat(af))
            // The surface may not be ready yet; in that case surfaceReady starts playback later.
            checkPlaybackPossible(false)
        }
        viewModelScope.launch {
            // Emits whenever either flow emits. Services are stored before checkFakeStreamRanges
            // reads them, and that call writes the view state before the copy below, so a faked
            // range survives the copy.
            combine(eventRepository.observeLatestEventsForPlayer(), serviceRepository.observeServices()) { events, services ->
                this@PlayerViewModel.services = services
                checkFakeStreamRanges()
                _viewState.value.copy(alarms = events.map { it.eventTime })
            }.collect {
                _viewState.value = it
            }
        }
        viewModelScope.launch {
            while (true) {
                // Whole minutes since the epoch; for example 125_000 ms gives minute 2, so ranges
                // reload once per minute change.
                val liveMinute = System.currentTimeMillis() / 60_000
                if (viewState.value.currentLiveMinute != liveMinute) {
                    _viewState.value = _viewState.value.copy(currentLiveMinute = liveMinute)
                    streamModel?.let { loadStreamRanges(it) }
                }
                // Only during recorded playback and not while the user scrolls, so the scroll
                // position is not overwritten.
                if (!isLive() && !viewState.value.scrollInProgress) {
                    exoPlayer?.let { player ->
                        if (player.isPlaying) {
                            if (_playerState.value == CameraPlayerState.Playing) {
                                val recTime = viewState.value.recordingStartTime
                                val videoTime = player.currentPosition
                                // recordingStartTime is set to playbackTime when the time shift
                                // starts, so adding the player position gives wall time: start
                                // 1_000_000 plus position 5_000 shows 1_005_000.
                                val time = recTime + videoTime
                                _viewState.value = _viewState.value.copy(playbackTime = time)
                            }
                        }
                    }
                }
                // The loop ends only when viewModelScope is cancelled.
                delay(TIME_CHECK_TIMEOUT)
            }
        }
    }

    private fun loadStreamRanges(streamModel: StreamModel) {
        viewModelScope.launch {
            // A failed result leaves ranges and token unchanged.
            val result = getStreamRanges(streamModel, lastRangeToken)
            if (result is GetStreamRangesUseCase.Result.Success) {
                lastRangeToken = result.nextPageToken
                // Pages are appended to the ranges already held, and any faked range is dropped as
                // soon as real data arrives. Equal ranges returned twice are kept once.
                val newRanges = _viewState.value.streamRanges
                    .plus(result.streamRanges)
                    .filterNot { it.isFaked }
                    .distinct()
                _viewState.value = _viewState.value.copy(streamRanges = newRanges)
                // Keeps fetching pages while the server returns a token. The last page leaves it
                // null, so the next minute's refresh reads all pages again from the first.
                if (result.nextPageToken != null) loadStreamRanges(streamModel)
                // Runs after each page, so if real ranges are still empty a faked range is put
                // back.
                checkFakeStreamRanges()
            }
        }
    }

    /**
     * Changes the playback time, or reports an out-of-range error when no recording covers it
     */
    private fun changePlaybackTime(time: Long) {
        // Time 0 always passes as live. An uncovered time stops both players but still stores the
        // time so the timeline shows it.
        if (time != 0L && !_viewState.value.streamRanges.isInRange(time)) {
            audioVideoPlayer?.close()
            exoPlayer?.stop()
            playbackTime = time
            showUi()
            _playerState.value = CameraPlayerState.PlayerError.OutOfRange
        } else if (time != playbackTime) {
            playbackTime = time
            checkPlaybackPossible(false)
        }
        // Always clears scrollInProgress, which lets the update loop advance the time again.
        _viewState.value = _viewState.value.copy(playbackTime = time, scrollInProgress = false)
    }

    /**
     * If user has no recording package, but is using stream, create a fake stream range object
     */
    private fun checkFakeStreamRanges() {
        val streamRanges = _viewState.value.streamRanges
        val service = services.find { it.packageGroup == PackageGroup.VIDEO_RECORDING }
        // Faked only when a recording service exists but is not ordered. With now = 1_000_000_000
        // ms the range is (1_000_000_000 - 259_200_000) / 1000 = 740_800 to (1_000_000_000 +
        // 86_400_000) / 1000 = 1_086_400, in seconds.
        if (streamRanges.isFakedOrEmpty() && service != null && !service.ordered) {
            val start = (System.currentTimeMillis() - (3 * DateUtils.DAY_IN_MILLIS)) / DateUtils.SECOND_IN_MILLIS
            val end = (System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS
            _viewState.value = _viewState.value.copy(streamRanges = listOf(StreamRange(start, end, true)))
        }
    }

    /**
     * True when there are no ranges or all of them are faked
     */
    private fun List<StreamRange>.isFakedOrEmpty(): Boolean = isEmpty() || all { it.isFaked }

    /**
     * Setup and start ExoPlayer instance (aka "time shift")
     */
    private fun startTimeShift(textureView: TextureView, streamModel: StreamModel) {
        // Closes the live decoder and waits 200 ms before ExoPlayer takes the same surface.
        viewModelScope.launch {
            audioVideoPlayer?.close()
            delay(TIME_CHECK_TIMEOUT)
            val context = textureView.context
            // An existing player is rebound to the current texture view, which may be new after a
            // surface change; otherwise one is created with it.
            exoPlayer?.setVideoTextureView(textureView)
            val player = exoPlayer ?: audioVideoPlayerFactory.createExoPlayer(textureView, this@PlayerViewModel, this@PlayerViewModel, streamModel)
            audioVideoPlayerFactory.seekExoPlayer(player, context, this@PlayerViewModel, streamModel, playbackTime)
            // Sets the base time that the update loop adds the player position to.
            _viewState.value = _viewState.value.copy(recordingStartTime = playbackTime)
            exoPlayer = player
        }
    }

    /**
     * Setup and start Live playback using low-level decoding API
     */
    private fun startLivePlayback(surfaceTexture: SurfaceTexture, streamModel: StreamModel, format: Format) {
        viewModelScope.launch {
            // Stops ExoPlayer and frees the surface before the live decoder draws on it.
            exoPlayer?.stop()
            exoPlayer?.clearVideoSurface()
            delay(TIME_CHECK_TIMEOUT)
            val player = audioVideoPlayer
            if (player != null) {
                // Closing first ends any running session before the format is set and the stream
                // restarts.
                player.close()
                player.setupVideoFormat(format)
                player.start(Surface(surfaceTexture), videoRepository.getStreamUrl(streamModel))
            }
            // Live always plays at normal speed.
            _viewState.value = _viewState.value.copy(playbackSpeed = 1)
        }
    }

    /**
     * Invoked when some error occurs in playback process
     * Classifies errors and sets proper loading state
     */
    override fun onError(error: Exception) {
        // After stop or surfaceDestroyed, errors raised while players shut down are ignored so the
        // state stays Stopped.
        if (_playerState.value == CameraPlayerState.Stopped) return
        var playerError: Throwable? = error
        // ExoPlaybackException carries the source error as its cause, so the cause is classified.
        if (error is ExoPlaybackException) playerError = error.cause
        val newState = if (playerError is HttpDataSource.HttpDataSourceException) {
            // Unreachable host or refused connection means a ConnectionError. The checks run in
            // order, so a live 404 becomes CameraError before the recorded 404 branch is reached.
            if (playerError.cause is UnknownHostException || playerError.cause is ConnectException) {
                CameraPlayerState.PlayerError.ConnectionError
            } else if (playerError.type == HttpDataSource.HttpDataSourceException.TYPE_READ || (isLive() && playerError is HttpDataSource.InvalidResponseCodeException && playerError.responseCode == 404)) {
                CameraPlayerState.PlayerError.CameraError
            } else if (playerError is HttpDataSource.InvalidResponseCodeException && playerError.responseCode == 402) {
                getMissingPackageError()
            } else if (playerError is HttpDataSource.InvalidResponseCodeException && playerError.responseCode == 404) {
                val service = services.find { it.packageGroup == PackageGroup.VIDEO_RECORDING }
                if (service != null && !service.ordered) {
                    CameraPlayerState.PlayerError.MissingPackageError(service, false)
                } else {
                    CameraPlayerState.PlayerError.OutOfRange
                }
            } else {
                CameraPlayerState.PlayerError.ServerError
            }
        } else if (playerError is NothingRenderedException || playerError is MediaCodecException) {
            // The first codec failure restarts playback with the flag set; a second in a row gives
            // UnknownError.
            if (!mediaCodecRestarted) {
                checkPlaybackPossible(true)
                CameraPlayerState.Loading
            } else {
                CameraPlayerState.PlayerError.UnknownError
            }
        } else if (playerError is RestartLiveAfterKeyException) {
            // Restarts without setting the codec-restart flag, so this case can repeat.
            checkPlaybackPossible(false)
            CameraPlayerState.Loading
        } else {
            CameraPlayerState.PlayerError.UnknownError
        }
        // Errors show the UI so the controls stay visible; Loading does not.
        if (newState != CameraPlayerState.Loading) showUi()
        _playerState.value = newState
    }

    /**
     * Based on service state, determine whether to display message about missing cloud recording or live playback package
     */
    private fun getMissingPackageError(): CameraPlayerState {
        // Live needs the SMART_HOME package, recordings VIDEO_RECORDING; without a matching
        // service the error is UnknownError.
        val type = when {
            isLive() -> PackageGroup.SMART_HOME
            else -> PackageGroup.VIDEO_RECORDING
        }
        val service = services.find { it.packageGroup == type }
        return if (service != null) {
            CameraPlayerState.PlayerError.MissingPackageError(service, isLive())
        } else {
            CameraPlayerState.PlayerError.UnknownError
        }
    }

    override fun onRenderedFirstFrame() {
        // Playing is set only once a frame is drawn, and hideUi acts only in Playing.
        _playerState.value = CameraPlayerState.Playing
    }

    /**
     * Checks if layout is ready and if player can be started
     */
    private fun checkPlaybackPossible(afterCodecRestart: Boolean) {
        // Every ordinary start resets the flag to false.
        mediaCodecRestarted = afterCodecRestart
        // Local copies let the nullable fields be smart-cast in the check below.
        val textureView = textureView
        val streamModel = streamModel
        val format = format
        val surfaceTexture = textureView?.surfaceTexture
        // If any piece is missing nothing happens; the later surfaceReady or the end of init
        // retries.
        if (textureView != null && surfaceTexture != null && streamModel != null && format != null) {
            _playerState.value = CameraPlayerState.Loading
            keyFrameLossList.clear()
            if (playbackTime == 0L) {
                startLivePlayback(surfaceTexture, streamModel, format)
            } else {
                startTimeShift(textureView, streamModel)
            }
            scheduleHideUi()
        }
    }

    /**
     * Starts new timer to hide UI after predefined time of inactivity
     */
    private fun scheduleHideUi() {
        hideUiJob?.cancel()
        hideUiJob = viewModelScope.launch {
            delay(UI_HIDE_TIMEOUT)
            hideUi()
        }
    }

    /**
     * Receives the view whose surfaceTexture playback draws on, then tries to start.
     */
    fun surfaceReady(textureView: TextureView) {
        this.textureView = textureView
        checkPlaybackPossible(false)
    }

    /**
     * Stops playback and releases the players once the surface is gone
     */
    fun surfaceDestroyed() {
        // Set to Stopped first so onError calls raised by the release are ignored. ExoPlayer is
        // released and dropped; the live decoder is only closed, as it is reused.
        _playerState.value = CameraPlayerState.Stopped
        exoPlayer?.release()
        audioVideoPlayer?.close()
        exoPlayer = null
        textureView = null
    }

    /**
     * Pauses ExoPlayer without releasing it, so play can resume the recording.
     */
    fun stop() {
        _playerState.value = CameraPlayerState.Stopped
        exoPlayer?.playWhenReady = false
        audioVideoPlayer?.close()
    }

    fun retry() {
        // Restarts playback and reloads ranges, from lastRangeToken or the first page.
        checkPlaybackPossible(false)
        streamModel?.let { loadStreamRanges(it) }
    }

    fun nextTutorialStep() {
        _viewState.value = _viewState.value.copy(tutorial = _viewState.value.tutorial.nextStep())
    }

    fun prevTutorialStep() {
        _viewState.value = _viewState.value.copy(tutorial = _viewState.value.tutorial.prevStep())
    }

    fun closeTutorial() {
        _viewState.value = _viewState.value.copy(tutorial = PlayerTutorialState.NONE)
    }

    fun speedUp() {
        showUi()
        // Live playback ignores speed changes.
        if (playbackTime == 0L) return
        var speed = _viewState.value.playbackSpeed * 2
        // Speed cycles 1, 2, 4, 8; doubling 8 gives 16, which wraps back to 1. Pitch is kept.
        if (speed > 8) speed = 1
        exoPlayer?.let {
            val params = it.playbackParameters
            it.setPlaybackParameters(PlaybackParameters(speed.toFloat(), params.pitch))
        }
        _viewState.value = _viewState.value.copy(playbackSpeed = speed)
    }

    /**
     * Resumes playback and shows the UI
     */
    fun play() {
        // Live playback cannot resume a closed decoder, so it restarts instead.
        if (playbackTime == 0L) {
            checkPlaybackPossible(false)
        } else {
            exoPlayer?.playWhenReady = true
            _playerState.value = CameraPlayerState.Playing
            showUi()
        }
    }

    /**
     * Moves playback by the given number of seconds; live playback can only jump one minute back
     */
    fun onSeek(seekTime: Int) {
        if (!isLive()) {
            // Seconds become milliseconds: -10 moves 10 000 ms back. In live only backward seeks
            // count, jumping to one minute before now.
            changePlaybackTime(viewState.value.playbackTime + seekTime * 1000L)
        } else if (seekTime < 0) changePlaybackTime(System.currentTimeMillis() - 60_000L)
    }

    fun onSeekAnim(seekTime: Int) {
        if (!isLive()) {
            // Mirrors onSeek: in live a backward seek shows -60, forward seeks show nothing.
            _viewState.value = _viewState.value.copy(seekAnimTime = seekTime, showSeekAnim = true)
            hideSeekAnimJob?.cancel()
            hideSeekAnimJob = viewModelScope.launch {
                delay(SEEK_ANIM_TIMEOUT)
                _viewState.value = _viewState.value.copy(showSeekAnim = false)
            }
        } else if (seekTime < 0) {
            _viewState.value = _viewState.value.copy(seekAnimTime = -60, showSeekAnim = true)
            hideSeekAnimJob?.cancel()
            hideSeekAnimJob = viewModelScope.launch {
                delay(SEEK_ANIM_TIMEOUT)
                _viewState.value = _viewState.value.copy(showSeekAnim = false)
            }
        }
    }

    /**
     * Invoked when user ends scroll in timeline
     */
    fun onScrollEnd() {
        // Acts only after scrollTimeline started a scroll.
        if (!viewState.value.scrollInProgress) return
        val time = _viewState.value.playbackTime
        val newTime = if (time.isPlaybackTimeLive()) 0L
        else viewState.value.alarms.findCloseBreach(time) ?: time - (time % 60000)
        changePlaybackTime(newTime)
        showUi()
    }

    /**
     * Invoked when user scroll timeline
     */
    fun scrollTimeline(time: Long) {
        _viewState.value = _viewState.value.copy(playbackTime = time, scrollInProgress = true)
        // Keeps the UI up while scrolling; onScrollEnd restarts the timer through showUi.
        hideUiJob?.cancel()
    }

    /**
     * Shows or hides player UI depending on current state
     */
    fun toggleUi() {
        if (!viewState.value.uiVisible) showUi() else hideUi()
    }

    /**
     * Hides player UI while the video is playing
     */
    private fun hideUi() {
        // UI stays visible during loading, errors and pauses.
        if (playerState.value == CameraPlayerState.Playing) {
            _viewState.value = _viewState.value.copy(uiVisible = false)
        }
    }

    /**
     * Re-enable visibility of UI and restart UI hide timer
     */
    private fun showUi() {
        _viewState.value = _viewState.value.copy(uiVisible = true)
        scheduleHideUi()
    }

    private fun isLive(): Boolean = playbackTime.isPlaybackTimeLive()

    fun setInPictureInPictureMode(value: Boolean) {
        _viewState.value = _viewState.value.copy(inPictureInPicture = value)
    }

    fun playNearestRecording() {
        val playbackTime = _viewState.value.playbackTime
        // Picks the range whose start is closest: time 100 with starts 40 and 130 chooses 130 (30
        // versus 60). No ranges means nothing happens.
        viewState.value.streamRanges.minByOrNull { abs(it.startMs - playbackTime) }?.let {
            changePlaybackTime(it.startMs)
        }
    }

    /**
     * Packet statistics are not used.
     */
    override fun onVideoPacketStats(videoPackets: Int, videoPacketsLost: Int) = Unit

    override fun onAudioPacketStats(audioPackets: Int, audioPacketsLost: Int) = Unit

    /**
     * Shows the key frame loss banner once 4 losses fall within 20 s of the latest one
     */
    override fun onKeyFrameLost(timestampUs: Long) {
        keyFrameLossList.add(timestampUs)
        val maxTimeUs = keyFrameLossList.maxOrNull() ?: 0L
        // Counts losses strictly later than 20 s before the newest: losses at 1, 5, 12 and 21 s
        // give only 3 (1 s is not counted), so no banner yet.
        val sameTimeFrames = keyFrameLossList.count { it > maxTimeUs - 20_000_000 }
        if (sameTimeFrames >= 4) {
            // Nothing here clears the flag; a new session only clears the history.
            _viewState.value = _viewState.value.copy(keyFrameLossError = true)
        }
    }

    fun closeKeyFrameLossBanner() {
        // Closing is kept apart from the error flag.
        _viewState.value = _viewState.value.copy(keyFrameLossClosed = true)
    }

    override fun onCleared() {
        // Releases the players before the base class clears the scope.
        surfaceDestroyed()
        super.onCleared()
    }

    companion object {

        /**
         * Milliseconds before the UI hides after the last interaction.
         */
        const val UI_HIDE_TIMEOUT = 3000L

        /**
         * Loop period and wait between closing one player and starting the other, in milliseconds.
         */
        const val TIME_CHECK_TIMEOUT = 200L

        /**
         * Milliseconds the seek animation stays shown.
         */
        const val SEEK_ANIM_TIMEOUT = 800L
    }
}
