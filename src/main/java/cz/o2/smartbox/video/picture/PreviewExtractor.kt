/*
 * Grabs a preview image from a network video stream by wiring a NetworkReceiver and an
 * ImageExtractor around itself. start launches the receiver, which is given this object as its
 * callback interface. Video packets reaching onVideoPacketReceived go into the extractor, which
 * decodes them with the format from setupVideoFormat. The resulting YuvImage comes back through
 * onImageCreated to the ImageListener. Audio, statistics and playback callbacks are ignored. An
 * error is forwarded to the listener and closes everything. isRunning makes start and close act
 * only once per run.
 */
package cz.o2.smartbox.video.picture

import android.graphics.YuvImage
import android.net.Uri

import com.google.android.exoplayer2.Format

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.extractor.VideoDecryptor
import cz.o2.smartbox.video.extractor.VideoDecryptorFactory
import cz.o2.smartbox.video.raw.NetworkReceiver
import cz.o2.smartbox.video.raw.PacketStatsListener
import cz.o2.smartbox.video.rtp.RtpPacket

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PreviewExtractor(
    private var imageListener: ImageListener,
    videoDecryptorFactory: VideoDecryptorFactory,
    crashLogger: CrashLogger,
    apiServiceProvider: ApiServiceProvider,
    gatewayId: String,
    ssrc: Long,
    deviceId: String,
    streamModelId: String,
) : ImageExtractorInterface {

    private var isRunning = false

    private val job = Job()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override val decryptor: VideoDecryptor = videoDecryptorFactory.createInstance(
        gatewayId,
        ssrc,
        deviceId,
        streamModelId,
        true,
        false,
    )

    /**
     * Passing this object as the interface makes decoded frames and errors come back here.
     */
    private val imageExtractor = ImageExtractor(this, crashLogger)

    private val receiver = NetworkReceiver(
        this,
        apiServiceProvider,
        crashLogger,
    )

    override suspend fun onVideoPacketReceived(rtpPacket: RtpPacket?) {
        // Null packets are dropped instead of reaching the extractor.
        rtpPacket?.also { imageExtractor.onPacketReceived(it) }
    }

    override suspend fun onAudioPacketReceived(rtpPacket: RtpPacket?) {
        // ignored
    }

    override fun onImageCreated(yuvImage: YuvImage) {
        imageListener.onImageCreated(yuvImage)
    }

    override fun onEndOfStream() {
        // ignored
    }

    override fun onBufferOutput() {
        // ignored
    }

    override fun onError(error: Exception) {
        if (error != null) {
            imageListener.onError(error)
        }

        // Any error shuts down the whole pipeline; close does nothing if it is not running.
        close()
    }

    override fun packetStatsListener(): PacketStatsListener? = null

    override fun onVideoPacketStats(videoPackets: Int, videoPacketsLost: Int) {
        // ignored
    }

    override fun onAudioPacketStats(audioPackets: Int, audioPacketsLost: Int) {
        // ignored
    }

    override fun onRenderedFirstFrame() {
        // ignored
    }

    override fun onLowBandwidth() {
        // ignored
    }

    override fun close() {
        // The guard makes repeated close calls, such as from onError after close, do nothing.
        if (isRunning) {
            isRunning = false

            receiver.close()
            imageExtractor.close()

            // Cancelling the job cancels coroutines launched in coroutineContext, since that
            // context contains it.
            job.cancel()
        }
    }

    fun setupVideoFormat(format: Format) {
        imageExtractor.setupFormat(format)
    }

    fun start(uri: Uri) {
        // A second start while running is ignored, so the receiver and extractor are not started
        // twice.
        if (!isRunning) {
            isRunning = true

            job.start()
            imageExtractor.start(null)
            receiver.startReceive(uri)
        }
    }

    override val isImageExtractor: Boolean = true
}
