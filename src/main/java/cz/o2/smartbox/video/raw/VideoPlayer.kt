/*
 * Decodes a live video stream from RTP packets with a MediaCodec decoder and paces the decoded
 * frames in real time. onPacketReceived decrypts each packet and hands it to the H.264 or H.265
 * payload reader chosen in setupFormat, then queues any completed NAL unit on a concurrent deque.
 * A decode loop on its own thread moves that deque into codec input buffers and holds each output
 * frame until its presentation time. It reports the first frame, each output buffer and low
 * bandwidth to the player interface. setupFormat must run before start, and close ends the loop,
 * which then stops and releases the codec itself.
 */
package cz.o2.smartbox.video.raw

import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaFormat
import android.view.Surface

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.NalUnitUtil
import com.google.android.exoplayer2.util.ParsableByteArray

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.entity.MediaCodecException
import cz.o2.smartbox.video.entity.NALUnit
import cz.o2.smartbox.video.extractor.LiveH264PayloadReader
import cz.o2.smartbox.video.extractor.LiveH265PayloadReader
import cz.o2.smartbox.video.extractor.LivePayloadReader
import cz.o2.smartbox.video.rtp.RtpPacket

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking

import java.util.concurrent.ConcurrentLinkedDeque

open class VideoPlayer(
    private val playerInterface: VideoPlayerInterface,
    private val crashLogger: CrashLogger
) {
    companion object {
        /**
         * Milliseconds added to the wall-clock anchor, so every frame is released that much later
         * than its timestamp offset alone would place it.
         */
        private const val AUDIO_DELAY = 200L
    }

    lateinit var videoDecoder: MediaCodec

    private var videoStarted = false
    /**
     * Wall-clock anchor in milliseconds and first presentation time in microseconds; together they
     * map each frame's presentation time to the moment it is released.
     */
    private var startWhen: Long = 0
    private var firstTimestamp: Long = 0
    private var hasFullFrame: Boolean = false

    private var lastOutputTime: Long = 0
    private var lastReceiveTime: Long = 0
    /**
     * Counts consecutive output frames that came out more than 10 ms late; any frame that is not
     * that late resets it to zero.
     */
    private var lastNegativeSleep: Int = 0
    private var outputBuffersCount: Int = 0

    private lateinit var videoFormat: MediaFormat
    private lateinit var videoReader: LivePayloadReader

    /**
     * Cleared by close and start to end the decode loop at its next pass; while false, incoming
     * packets are dropped.
     */
    private var decode = true

    private val decryptedPacketData = ParsableByteArray(16384)
    /**
     * Concurrent deque so the receiving coroutine can add while the decode thread peeks and polls.
     */
    private val unitDeque = ConcurrentLinkedDeque<NALUnit>()

    private var surface: Surface? = null

    private var decodeJob: Job? = null

    /**
     * Runs on the decode thread after the loop exits. Stop and release are caught separately, so a
     * failing stop still lets release run.
     */
    private fun closeInternal() {
        videoStarted = false
        hasFullFrame = false

        startWhen = 0
        lastOutputTime = 0
        lastReceiveTime = 0
        firstTimestamp = 0
        outputBuffersCount = 0

        unitDeque.clear()
        videoReader.resetTimestamp()

        try {
            videoDecoder.stop()
        } catch (e: Exception) {
            crashLogger.addToLog(e)
        }
        try {
            videoDecoder.release()
        } catch (e: Exception) {
            crashLogger.addToLog(e)
        }
        surface = null
    }

    /**
     * Each pass feeds at most one input buffer, then takes at most one output frame, waiting up to
     * 10 ms for each buffer, so a cleared flag is seen within a few such waits.
     */
    internal fun decode() {
        while (true) {
            if (!decode) break
            try {
                if (!unitDeque.isEmpty()) {
                    val inputBufferId = videoDecoder.dequeueInputBuffer(10000)
                    if (inputBufferId >= 0) {
                        val inputBuffer = videoDecoder.getInputBuffer(inputBufferId)
                        inputBuffer?.clear()

                        // Pack all queued NAL units sharing one timestamp into a single input buffer
                        var length = 0
                        // Length zero means no unit taken yet, so the first unit always sets
                        // the timestamp (the first frame's is zero).
                        var timestamp = 0L
                        while (inputBuffer != null && unitDeque.isNotEmpty()) {
                            if (unitDeque.peek()
                                    ?.let { length == 0 || it.timestamp == timestamp } == true
                            ) {
                                unitDeque.poll()?.also {
                                    timestamp = it.timestamp
                                    val seiInl = it.byteArray
                                    // Each unit adds 4 start-code bytes; units of 100 and 20 bytes
                                    // give a length of 128.
                                    length += (it.length + 4)
                                    inputBuffer.put(NalUnitUtil.NAL_START_CODE, 0, 4)
                                    inputBuffer.put(seiInl, 0, it.length)
                                } ?: break
                            } else {
                                break
                            }
                        }
                        videoDecoder.queueInputBuffer(inputBufferId, 0, length, timestamp, 0)
                    }
                }
                val info = MediaCodec.BufferInfo()
                val outputBufferId = videoDecoder.dequeueOutputBuffer(info, 10000)
                if (outputBufferId >= 0) {
                    if (!videoStarted) {
                        videoStarted = true
                        startWhen = System.currentTimeMillis() + AUDIO_DELAY
                        firstTimestamp = info.presentationTimeUs
                        playerInterface.onRenderedFirstFrame()
                    }
                    // Milliseconds until this frame is due: with startWhen set to T+200, a frame
                    // 400000 µs after the first, checked at T+500, gives 400 - 300 = 100 ms of
                    // sleep.
                    val sleep =
                        ((info.presentationTimeUs - firstTimestamp) / 1000) - (System.currentTimeMillis() - startWhen)
                    if (sleep > 0) {
                        Thread.sleep(sleep)
                    }

                    if (sleep < -10) {
                        lastNegativeSleep++
                    } else {
                        lastNegativeSleep = 0
                    }

                    // Once 50 late frames in a row are reached, the callback fires again on every
                    // further late frame until one is on time.
                    if (lastNegativeSleep >= 50) {
                        playerInterface.onLowBandwidth()
                    }
                    playerInterface.onBufferOutput()
                    processOutputBuffer(outputBufferId)
                    // Renders to the surface unless the interface is an image extractor, in which
                    // case the buffer is only released.
                    videoDecoder.releaseOutputBuffer(outputBufferId, !playerInterface.isImageExtractor)
                    lastOutputTime = System.currentTimeMillis()
                }
            } catch (e: Exception) {
                // Any exception reports the error and ends the loop; closeInternal still runs
                // below.
                onError(MediaCodecException(e))
                break
            }
        }
        closeInternal()
    }

    private fun onError(e: Exception) {
        playerInterface.onError(e)
    }

    private fun startDecoding() {
        // Each start creates a new single-thread dispatcher, closed once the loop has ended. The
        // job runs on it alone, so start() can wait for it without the main thread.
        val dispatcher = newSingleThreadContext("VideoThread")
        decodeJob = playerInterface.launch(dispatcher) {
            decode()
        }.apply { invokeOnCompletion { dispatcher.close() } }
    }

    /**
     * Only clears the flag; the codec is stopped and released by the decode thread once its
     * current pass ends.
     */
    open fun close() {
        decode = false
    }

    /**
     * The decrypted buffer is reused across calls, so its bytes up to the limit are copied before
     * the reader sees them; only a non-null unit from the reader is queued.
     */
    suspend fun onPacketReceived(rtpPacket: RtpPacket) {
        if (!decode) return

        lastReceiveTime = System.currentTimeMillis()

        playerInterface.decryptor.decrypt(
            rtpPacket,
            decryptedPacketData
        )
        val packetData = decryptedPacketData.data.copyOfRange(0, decryptedPacketData.limit())
        videoReader.consume(
            packetData,
            rtpPacket.sequenceNumber,
            rtpPacket.timestamp,
            lastReceiveTime
        )?.let { nal ->
            unitDeque.add(nal)
        }
    }

    open fun processOutputBuffer(index: Int) {
    }

    /**
     * Builds the MediaFormat used by start and picks the H.265 reader for HEVC and the H.264
     * reader for any other MIME type.
     */
    fun setupFormat(format: Format) {
        videoFormat = VideoUtil.getMediaFormat(format)
        videoReader = if(format.sampleMimeType == MediaFormat.MIMETYPE_VIDEO_HEVC){
            LiveH265PayloadReader(playerInterface.packetStatsListener())
        } else {
            LiveH264PayloadReader()
        }
    }

    /**
     * Replaces any running decoder: joins the previous loop, creates a decoder found for the
     * format, configures it on the given surface, clears pacing state and launches a new loop. Any
     * failure is passed to onError and no new loop starts.
     */
    fun start(surface: Surface?) {
        try {
            // Waits for a previous loop to finish its teardown before its codec is replaced.
            decode = false
            decodeJob?.let { runBlocking { it.join() } }
            with(surface) {
                this@VideoPlayer.surface = this

                videoDecoder = MediaCodec.createByCodecName(
                    MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(videoFormat)
                )
                crashLogger.addToLog("format : $videoFormat")
                videoDecoder.configure(videoFormat, surface, null, 0)

                videoDecoder.start()

                startWhen = 0
                lastOutputTime = 0
                lastReceiveTime = 0
                firstTimestamp = 0
                unitDeque.clear()
                videoReader.resetTimestamp()
            }
            decode = true
            videoStarted = false
            startDecoding()
        } catch (e: Exception) {
            onError(MediaCodecException(e))
        }
    }

}
