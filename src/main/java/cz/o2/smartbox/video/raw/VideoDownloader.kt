/*
 * Downloads a time-shifted stream segment into a file by acting as the player interface of a
 * NetworkReceiver and forwarding its audio and video packets to an AudioVideoMuxer. start builds
 * the stream URL from the repository, starts the muxer on the target file and begins receiving.
 * Error, progress and success callbacks are relayed to the DownloadListener, and end of stream
 * goes to the muxer. isRunning guards both start and close, and close stops the receiver and muxer
 * and cancels the coroutine job.
 */
package cz.o2.smartbox.video.raw

import android.content.Context
import android.net.Uri

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.domain.VideoRepository
import cz.o2.smartbox.video.extractor.VideoDecryptor
import cz.o2.smartbox.video.extractor.VideoDecryptorFactory
import cz.o2.smartbox.video.rtp.RtpPacket

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import com.google.android.exoplayer2.Format

class VideoDownloader(
    private val videoRepository: VideoRepository,
    videoDecryptorFactory: VideoDecryptorFactory,
    apiServiceProvider: ApiServiceProvider,
    crashLogger: CrashLogger,
    gatewayId: String,
    private val ssrc: Long,
    deviceId: String,
    streamModelId: String,
    private val lengthMs: Long,
    private val startTimestamp: Long
) : DownloaderInterface {
    /**
     * Parent of the coroutines launched through this scope, including the receiver's read loop;
     * cancelling it in close cancels them.
     */
    private val job = Job()
    private var downloadListener: DownloadListener? = null
    private val receiver: NetworkReceiver
    /**
     * Main dispatcher plus job, so the receiver's launch begins on the main thread before
     * switching to its own receiver thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * The isRunning check makes repeated calls do nothing, such as one from onError after a close.
     */
    override fun close() {
        if (isRunning) {
            isRunning = false
            receiver.close()
            audioVideoMuxer.close()
            job.cancel()
        }
    }

    override val decryptor: VideoDecryptor =
        videoDecryptorFactory.createInstance(gatewayId, ssrc, deviceId, streamModelId, false)

    override val isImageExtractor: Boolean
        get() = false

    /**
     * Called from the receiver thread; packets, possibly null, go straight to the muxer.
     */
    override suspend fun onAudioPacketReceived(rtpPacket: RtpPacket?) {
        audioVideoMuxer.onAudioPacketReceived(rtpPacket)
    }

    override fun onAudioPacketStats(audioPackets: Int, audioPacketsLost: Int) {
        // Do nothing
    }

    override fun onBufferOutput() {
        // Do nothing
    }

    override fun onEndOfStream() {
        audioVideoMuxer.onEndOfStream()
    }

    /**
     * The listener hears the error before close stops the receiver and muxer.
     */
    override fun onError(error: Exception) {
        downloadListener?.onError(error)
        close()
    }

    override fun onLowBandwidth() {
        // Do nothing
    }

    override fun onProgress(progress: Float) {
        downloadListener?.onProgress(progress)
    }

    override fun onRenderedFirstFrame() {
        // Do nothing
    }

    override fun onSuccess() {
        downloadListener?.onSuccess()
    }

    override suspend fun onVideoPacketReceived(rtpPacket: RtpPacket?) {
        audioVideoMuxer.onVideoPacketReceived(rtpPacket)
    }

    override fun onVideoPacketStats(videoPackets: Int, videoPacketsLost: Int) {
        // Do nothing
    }

    override fun packetStatsListener(): PacketStatsListener? = null

    /**
     * Initialized in declaration order, before the init block below, with this downloader as its
     * callback target.
     */
    private val audioVideoMuxer: AudioVideoMuxer = AudioVideoMuxer(
        this,
        crashLogger,
        gatewayId,
        ssrc
    )

    private var isRunning = false

    /**
     * The receiver uses this downloader as its player interface, so its packets, errors and end of
     * stream come back through the overrides above.
     */
    init {
        receiver = NetworkReceiver(
            playerInterface = this,
            apiServiceProvider = apiServiceProvider,
            crashLogger = crashLogger
        )
    }

    fun setListener(listener: DownloadListener?) {
        downloadListener = listener
    }

    fun setupVideoFormat(format: Format) {
        audioVideoMuxer.setupFormat(format)
    }

    /**
     * startTimestamp is divided by 1000 before building the URL, e.g. 5,250 becomes 5; a second
     * start while running is ignored.
     */
    fun start(context: Context, fileUri: Uri) {
        if (!isRunning) {
            isRunning = true
            job.start()
            audioVideoMuxer.start(context, lengthMs, fileUri)
            val uri = videoRepository.getTimeShiftUrl(ssrc, (startTimestamp / 1000))
            receiver.startReceive(uri)
        }
    }

    /**
     * Same as the Uri overload except that the muxer writes to a path.
     */
    fun start(context: Context, path: String) {
        if (!isRunning) {
            isRunning = true
            job.start()
            audioVideoMuxer.start(context, lengthMs, path)
            val uri = videoRepository.getTimeShiftUrl(ssrc, (startTimestamp / 1000))
            receiver.startReceive(uri)
        }
    }
}
