/*
 * Defines what VideoPlayer needs from its host: a coroutine scope that runs the decode loop, the
 * packet decryptor, an image-extractor flag and callbacks for errors, first frame, output buffers
 * and low bandwidth.
 */
package cz.o2.smartbox.video.raw

import cz.o2.smartbox.video.extractor.VideoDecryptor
import cz.o2.smartbox.video.rtp.RtpPacket

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.CoroutineContext

interface VideoPlayerInterface : CoroutineScope {

    interface PlaybackListener : ErrorListener {
        fun onRenderedFirstFrame()
    }

    interface ErrorListener {
        fun onError(error: Exception)
    }

    val decryptor: VideoDecryptor
    /**
     * When true, VideoPlayer releases decoded frames without rendering them to the surface.
     */
    val isImageExtractor: Boolean
    override val coroutineContext: CoroutineContext

    fun packetStatsListener(): PacketStatsListener?

    //TODO: join those two methods with the same responsibilities
    fun onVideoPacketStats(
        videoPackets: Int,
        videoPacketsLost: Int
    )

    fun onAudioPacketStats(
        audioPackets: Int,
        audioPacketsLost: Int
    )

    fun onError(error: Exception)
    fun close()
    fun onRenderedFirstFrame()
    fun onBufferOutput()
    fun onEndOfStream()

    suspend fun onAudioPacketReceived(rtpPacket: RtpPacket?)
    suspend fun onVideoPacketReceived(rtpPacket: RtpPacket?)

    fun onLowBandwidth()
}
