/*
 * Plays an RTP audio and video stream. A network receiver calls back into this class, which logs
 * each packet and sends audio packets to the audio player and video packets to the video player.
 * Start and close run as coroutines on the main dispatcher under a lock, and a running flag makes
 * repeated calls do nothing. A timeout that begins with playback reports an error unless the first
 * frame renders in time. Errors are logged, close playback and are passed to the playback
 * listener.
 */
package cz.o2.smartbox.video.raw

import android.media.AudioManager
import android.net.Uri
import android.view.Surface

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.entity.NothingRenderedException
import cz.o2.smartbox.video.extractor.VideoDecryptor
import cz.o2.smartbox.video.extractor.VideoDecryptorFactory
import cz.o2.smartbox.video.rtp.RtpPacket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import com.google.android.exoplayer2.Format

class AudioVideoPlayer(
    audioManager: AudioManager,
    private val crashLogger: CrashLogger,
    apiServiceProvider: ApiServiceProvider,
    videoDecryptorFactory: VideoDecryptorFactory,
    gatewayId: String,
    ssrc: Long,
    deviceId: String,
    streamModelId: String,
) : VideoPlayerInterface {

    private var playbackListener: VideoPlayerInterface.PlaybackListener? = null
    private var packetStatsListener: PacketStatsListener? = null

    /**
     * Built once per player from the stream identifiers given to the constructor.
     */
    override val decryptor: VideoDecryptor =
        videoDecryptorFactory.createInstance(gatewayId, ssrc, deviceId, streamModelId, true)

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others, such as the
     * timeout or later start and close calls.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main.plus(job)
    /**
     * Each helper gets this player as its callback target, so packets, stats and errors all come
     * back through the overrides below.
     */
    private val audioPlayer = AudioPlayer(this, crashLogger, audioManager)
    private val videoPlayer = VideoPlayer(this, crashLogger)
    private val receiver = NetworkReceiver(this, apiServiceProvider, crashLogger)
    private val logger = AudioVideoLogger(this, crashLogger)

    private var firstFrameTimeout: Job? = null

    private var isRunning = false
    private val lock = Any()

    init {
        job.start()
    }

    /**
     * The work is launched rather than run in place, so the call returns at once; a second start
     * is ignored until close clears isRunning.
     */
    fun start(surface: Surface, uri: Uri) {
        launch {
            synchronized(lock) {
                if (!isRunning) {
                    isRunning = true
                    logger.clear()
                    videoPlayer.start(surface)
                    audioPlayer.start()
                    receiver.startReceive(uri)
                    // Unless onRenderedFirstFrame cancels it first, this fires after 5000 ms,
                    // reports NothingRenderedException and closes playback.
                    firstFrameTimeout = launch {
                        delay(RENDER_TIMEOUT)
                        onError(NothingRenderedException(RENDER_TIMEOUT))
                    }
                }
            }
        }
    }

    fun setupVideoFormat(format: Format) {
        videoPlayer.setupFormat(format)
    }

    /**
     * Does nothing when not running. The timeout is cancelled first so it cannot report an error
     * after shutdown.
     */
    override fun close() {
        launch {
            synchronized(lock) {
                if (isRunning) {
                    firstFrameTimeout?.cancel(null) // Cancel job without sending error.
                    receiver.close()
                    audioPlayer.close()
                    videoPlayer.close()
                    isRunning = false
                }
            }
        }
    }

    fun setPlaybackListener(listener: VideoPlayerInterface.PlaybackListener) {
        playbackListener = listener
    }

    fun setPacketStatsListener(listener: PacketStatsListener) {
        packetStatsListener = listener
    }

    override fun packetStatsListener(): PacketStatsListener? {
        return packetStatsListener
    }

    override val isImageExtractor: Boolean get() {
        return false
    }

    /**
     * Null packets are dropped without logging.
     */
    override suspend fun onAudioPacketReceived(rtpPacket: RtpPacket?) {
        rtpPacket?.also {
            logger.onAudioPacketReceived(it)
            audioPlayer.onAudioPacketReceived(it)
        }
    }

    override fun onAudioPacketStats(audioPackets: Int, audioPacketsLost: Int) {
        packetStatsListener?.onAudioPacketStats(audioPackets, audioPacketsLost)
    }

    override fun onBufferOutput() {
        logger.onBufferOutput()
    }

    override fun onEndOfStream() {
        // Noop.
    }

    /**
     * close only schedules its teardown on the main dispatcher, so the listener may hear the error
     * before the players have closed.
     */
    override fun onError(error: Exception) {
        launch {
            error?.also { crashLogger.addToLog(it) }
            close()
            playbackListener?.onError(error)
        }
    }

    override fun onLowBandwidth() {
        packetStatsListener?.onLowBandwidth()
    }

    /**
     * Audio queuing starts only once video shows a frame.
     */
    override fun onRenderedFirstFrame() {
        firstFrameTimeout?.cancel() // The player is actually showing something... Reset the error job.
        audioPlayer.startQueuing()
        playbackListener?.onRenderedFirstFrame()
    }

    override suspend fun onVideoPacketReceived(rtpPacket: RtpPacket?) {
        rtpPacket?.also {
            logger.onVideoPacketReceived(it)
            videoPlayer.onPacketReceived(it)
        }
    }

    override fun onVideoPacketStats(videoPackets: Int, videoPacketsLost: Int) {
        packetStatsListener?.onVideoPacketStats(videoPackets, videoPacketsLost)
    }

    companion object {
        /**
         * 5 × 1000 = 5000 milliseconds, given to delay in start.
         */
        const val RENDER_TIMEOUT = 5L * 1000L // 5s.
    }
}
