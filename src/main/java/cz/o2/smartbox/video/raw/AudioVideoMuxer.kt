/*
 * Records a live RTP audio and video stream into an MP4 file through Android's MediaMuxer. The
 * caller first passes the video Format to setupFormat, which picks an H.265 or H.264 payload
 * reader, then calls one of the start overloads to open the output, add the fixed AAC track and
 * the video track, and begin accepting packets. Each packet is decrypted into one shared buffer.
 * Video goes through the payload reader to become whole NAL units, and audio goes through the AAC
 * reader, which calls back onAudioDataReceived. Each sample's timestamp is checked against the
 * requested length, and once it is passed, success is reported and the muxer is stopped.
 */
package cz.o2.smartbox.video.raw

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.ParcelFileDescriptor
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.extractor.LiveAacPayloadReader
import cz.o2.smartbox.video.extractor.LiveAudioOutput
import cz.o2.smartbox.video.extractor.LiveH264PayloadReader
import cz.o2.smartbox.video.extractor.LiveH265PayloadReader
import cz.o2.smartbox.video.extractor.LivePayloadReader
import cz.o2.smartbox.video.rtp.RtpPacket
import java.nio.ByteBuffer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AacUtil
import com.google.android.exoplayer2.util.NalUnitUtil
import com.google.android.exoplayer2.util.ParsableByteArray

class AudioVideoMuxer(private val playerInterface: DownloaderInterface, val crashLogger: CrashLogger, val gatewayId: String, val ssrc: Long) : LiveAudioOutput {
    private lateinit var mediaMuxer: MediaMuxer
    private lateinit var videoReader: LivePayloadReader
    private lateinit var videoFormat: Format
    private var receive = false
    /**
     * Decryption target reused by both audio and video packets; each packet is decrypted and
     * consumed before the next one overwrites it.
     */
    private val packetData = ParsableByteArray(16384)
    /**
     * Last written presentation times per track, used to keep timestamps from going backwards.
     */
    private var lastAudioTimestamp: Long = 0
    private var lastVideoTimestamp: Long = 0
    private var downloadLengthMs: Long = 0
    private val audioReader = LiveAacPayloadReader(this)
    private var lastProgress = 0f
    /**
     * Track indices stay at -1 until start adds the tracks to the muxer.
     */
    private var audioTrack = -1
    private var videoTrack = -1

    private var descriptor: ParcelFileDescriptor? = null

    /**
     * Timestamps are in microseconds, so the millisecond length is scaled by 1000. For example,
     * with a length of 60000 ms, recording ends at the first sample after 60,000,000 µs.
     */
    private fun checkTimestamp(timestamp: Long) {
        logProgress(timestamp)
        if (timestamp > (downloadLengthMs * 1000)) {
            playerInterface.onSuccess()
            close()
        }
    }

    /**
     * Progress is a fraction of the length: 30,000,000 µs of 60000 ms gives 0.5. It is reported
     * the first time, and afterwards only once it has grown by at least 0.01.
     */
    private fun logProgress(timestamp: Long) {
        val progress = timestamp.toFloat() / 1000 / downloadLengthMs
        if (lastProgress == 0f || progress - lastProgress >= 0.01) {
            lastProgress = progress
            playerInterface.onProgress(progress)
        }
    }

    /**
     * Declares a fixed 16 kHz mono AAC-LC track; csd-0 is built from the same rate and channel
     * count, so the codec config matches the declared format.
     */
    private fun prepareAudioFormat(): MediaFormat {
        val mMediaFormat = MediaFormat()
        mMediaFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm")
        mMediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        mMediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 16000)
        mMediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
        mMediaFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO)
        val bs = AacUtil.buildAacLcAudioSpecificConfig(16000, 1)
        mMediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(bs))
        return mMediaFormat
    }

    fun close() {
        // Guarded by receive so that repeated calls do nothing; stop and release errors are
        // swallowed so that playerInterface.close is still reached.
        if (receive) {
            receive = false
            descriptor?.close()
            try {
                mediaMuxer.stop()
            } catch (_: Exception) { }
            try {
                mediaMuxer.release()
            } catch (_: Exception) {
            }
            playerInterface.close()
        }
    }

    /**
     * Called by audioReader, which was built with this object as its output. The timestamp is
     * checked before receive is tested.
     */
    override fun onAudioDataReceived(data: ParsableByteArray, length: Int, timestamp: Long) {
        checkTimestamp(timestamp)

        val bytes = ByteArray(length)
        System.arraycopy(data.data, data.position, bytes, 0, length)
        // Advances the reader's buffer past the copied frame.
        data.skipBytes(length)

        val buffer = ByteBuffer.wrap(bytes)
        val bufferInfo = MediaCodec.BufferInfo()

        // Clamps the time so it never goes backwards: a frame at 900 following one at 1000 is
        // written at 1000.
        bufferInfo.presentationTimeUs = if (timestamp > lastAudioTimestamp) {
            timestamp
        } else {
            lastAudioTimestamp
        }
        bufferInfo.offset = 0
        bufferInfo.size = length
        lastAudioTimestamp = bufferInfo.presentationTimeUs
        try {
            if (receive) {
                mediaMuxer.writeSampleData(audioTrack, buffer, bufferInfo)
            }
        } catch (e: Exception) {
            crashLogger.addToLog(e)
        }
    }

    suspend fun onAudioPacketReceived(rtpPacket: RtpPacket?) {
        if (rtpPacket == null || !receive) return
        playerInterface.decryptor.decrypt(rtpPacket, packetData)
        // Passes the RTP timestamp and sequence number to the reader before it parses the
        // decrypted payload.
        audioReader.packetStarted(rtpPacket.timestamp, true, rtpPacket.sequenceNumber)
        audioReader.consume(packetData)
    }

    fun onEndOfStream() {
        close()
        playerInterface.onSuccess()
    }

    /**
     * The reader returns null until it has assembled a complete NAL unit, so most packets write
     * nothing.
     */
    suspend fun onVideoPacketReceived(rtpPacket: RtpPacket?) {
        if (rtpPacket == null || !receive)  return

        playerInterface.decryptor.decrypt(rtpPacket, packetData)
        // Copies the decrypted bytes from index 0 up to the buffer limit.
        val bytes = ByteArray(packetData.limit())
        System.arraycopy(packetData.data, 0, bytes, 0, packetData.limit())
        val nalUnit = videoReader.consume(bytes, rtpPacket.sequenceNumber, rtpPacket.timestamp, System.currentTimeMillis())

        if (nalUnit != null) {
            checkTimestamp(nalUnit.timestamp)

            // the muxer expects each NAL unit prefixed with a 4-byte start code
            val buffer = ByteBuffer.allocate(nalUnit.byteArray.size + 4)
            buffer.put(NalUnitUtil.NAL_START_CODE, 0, 4)
            buffer.put(nalUnit.byteArray, 0, nalUnit.byteArray.size)

            val bufferInfo = MediaCodec.BufferInfo()

            // Same non-decreasing clamp as the audio track, kept separately for video.
            bufferInfo.presentationTimeUs = if (nalUnit.timestamp > lastVideoTimestamp) {
                nalUnit.timestamp
            } else {
                lastVideoTimestamp
            }

            bufferInfo.offset = 0
            bufferInfo.size = nalUnit.byteArray.size + 4

            // Parameter-set NAL units are marked as codec config, and the key-frame flag is ORed
            // on top of that.
            bufferInfo.flags = 0
            if (videoReader.isConfig(nalUnit.byteArray)) {
                bufferInfo.flags = MediaCodec.BUFFER_FLAG_CODEC_CONFIG
            }

            if (videoReader.isKeyFrame(nalUnit.byteArray)) {
                bufferInfo.flags = bufferInfo.flags or MediaCodec.BUFFER_FLAG_KEY_FRAME
            }

            lastVideoTimestamp = bufferInfo.presentationTimeUs
            try {
                if (receive) {
                    mediaMuxer.writeSampleData(videoTrack, buffer, bufferInfo)
                }
            } catch (e: Exception) {
                crashLogger.addToLog(e)
            }
        }
    }

    /**
     * Must be called before start; otherwise start fails its isInitialized check.
     */
    fun setupFormat(format: Format) {
        videoReader = if (format.sampleMimeType == "video/hevc") {
            LiveH265PayloadReader(null)
        } else {
            LiveH264PayloadReader()
        }
        videoFormat = format
    }

    /**
     * Both tracks must be added before mediaMuxer.start. receive is set only after that succeeds,
     * so any failure goes to onError and leaves every later packet ignored.
     */
    fun start(context: Context, lengthMs: Long, uri: Uri) {
        try {
            if (!this::videoReader.isInitialized) {
                throw IllegalStateException("video reader not initialized")
            }
            val pFileDescriptor = context.contentResolver.openFileDescriptor(uri, "w") ?: throw IllegalStateException("unable to open file")
            downloadLengthMs = lengthMs
            mediaMuxer = MediaMuxer(pFileDescriptor.fileDescriptor, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val audioFormat = prepareAudioFormat()
            val videoMediaFormat = VideoUtil.getMediaFormat(videoFormat)
            audioTrack = mediaMuxer.addTrack(audioFormat)
            videoTrack = mediaMuxer.addTrack(videoMediaFormat)
            mediaMuxer.start()
            receive = true
            // The descriptor is kept so that close can close it along with the muxer.
            descriptor = pFileDescriptor
        } catch (e: Exception) {
            playerInterface.onError(e)
        }
    }

    /**
     * Same sequence as the Uri overload, but the muxer writes to a file path, so no descriptor is
     * kept.
     */
    fun start(context: Context, lengthMs: Long, path: String) {
        try {
            if (!this::videoReader.isInitialized) {
                throw IllegalStateException("video reader not initialized")
            }
            downloadLengthMs = lengthMs
            mediaMuxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val audioFormat = prepareAudioFormat()
            val videoMediaFormat = VideoUtil.getMediaFormat(videoFormat)
            audioTrack = mediaMuxer.addTrack(audioFormat)
            videoTrack = mediaMuxer.addTrack(videoMediaFormat)
            mediaMuxer.start()
            receive = true
        } catch (e: Exception) {
            playerInterface.onError(e)
        }
    }
}
