/*
 * Turns a byte stream of length-prefixed RTP packets into ExoPlayer samples for a live, unseekable
 * source. read appends input into packetBuffer, splits it on 4-byte size headers and hands each
 * packet to parsePacket. parsePacket routes it by payload type into the video or audio
 * RtpSamplesQueue, decrypts whatever the queue releases into sampleData and feeds it to the
 * matching payload reader. Both readers create their tracks in init, which has to run before read.
 * Per-stream packet and loss totals are reported through logReceived at most once per
 * VideoUtil.LOG_TIMEOUT.
 */
package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.SeekPoint
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.raw.PacketStatsListener
import cz.o2.smartbox.video.rtp.RtpPacket
import cz.o2.smartbox.video.rtp.RtpSamplesQueue
import kotlinx.coroutines.runBlocking

class HttpExtractor(
    private val videoDecryptorFactory: VideoDecryptorFactory,
    private val crashLogger: CrashLogger,
    private val gatewayId: String,
    private val ssrc: Long,
    private val compression: String,
    private val deviceId: String,
    private val streamModelId: String,
    private val packetStatsListener: PacketStatsListener?
) : Extractor, SeekMap {

    /**
     * Each parsed packet is offered to its queue and one packet is popped back out; a null pop
     * means that call decodes nothing.
     */
    private val videoRtpPacketQueue = RtpSamplesQueue(90000)
    private val audioRtpPacketQueue = RtpSamplesQueue(16000)

    private val audioReader = RtpAacPayloadReader()
    /**
     * Declared after audioReader because it takes audioReader.timestampAdjuster, so both streams
     * share one adjuster; any compression other than "H265" selects the H.264 reader.
     */
    private val reader: PayloadReader = if (compression == "H265") {
        RtpH265PayloadReader(audioReader.timestampAdjuster, packetStatsListener)
    } else {
        RtpH264PayloadReader(audioReader.timestampAdjuster)
    }
    /**
     * Reused for every packet as the decryption output that the payload readers consume.
     */
    private val sampleData = ParsableByteArray(16384)
    /**
     * The active framing buffer; packetBuffer2 only receives its unread tail when read swaps the
     * two.
     */
    private var packetBuffer = ParsableByteArray(16384)
    private var packetBuffer2 = ParsableByteArray(16384)
    private var sequenceNumber = -1
    /**
     * -1 means the 4-byte size header of the next packet has not been read yet; otherwise it is
     * that packet's byte length.
     */
    private var expectedSize = -1
    private var readTimes: Long = 0
    private var videoPacketSeq = 0
    private var audioPacketSeq = 0
    private var firstRead = true
    private var readSize = 0
    /**
     * Bytes already read into packetBuffer but not yet consumed as a header or packet.
     */
    private var remainingBytes = 0
    private var totalVideoLoss = 0
    private var totalAudioLoss = 0
    private var totalVideoPackets = 0
    private var totalAudioPackets = 0
    /**
     * Starting at 0 makes the first logReceived call report at once.
     */
    private var lastLogTime: Long = 0
    private val videoDecryptor = videoDecryptorFactory.createInstance(gatewayId, ssrc, deviceId, streamModelId, false)

    private fun parsePacket(bytes: ParsableByteArray, offset: Int, size: Int) {
        // A null result drops the bytes, but stats are still logged below.
        val parsed: RtpPacket? = RtpPacket.parse(bytes.data, offset, size)
        if (parsed != null) {
            // Payload types 96 and 98 count as video, every other type as audio; the popped packet
            // is classified again by its own payload type.
            val queue: RtpSamplesQueue = if (parsed.payloadType == 98 || parsed.payloadType == 96) {
                videoRtpPacketQueue
            } else {
                audioRtpPacketQueue
            }
            queue.offer(parsed)
            val packet = queue.pop()
            if (packet != null) {
                // consume
                // packet is guaranteed to be decrypted - if job throws an exception, it will be failed - thus the next lines will not be executed
                runBlocking {
                    videoDecryptor.decrypt(packet, sampleData)
                }
                if (packet.payloadType == 98 || packet.payloadType == 96) {
                    totalVideoPackets++
                    if ((videoPacketSeq + 1) % RtpPacket.SEQUENCE_NUMBER_MOD != packet.sequenceNumber && videoPacketSeq != 0) {
                        totalVideoLoss += (packet.sequenceNumber - videoPacketSeq).coerceAtLeast(1)
                        crashLogger.addToLog("video packet lost, loss: $totalVideoLoss recv: $totalVideoPackets")
                    }
                    videoPacketSeq = packet.sequenceNumber
                    // packetStarted is called before consume for each packet, passing the RTP
                    // timestamp, marker bit and sequence number.
                    reader.packetStarted(packet.timestamp, packet.marker, packet.sequenceNumber)
                    reader.consume(sampleData)
                } else {
                    totalAudioPackets++
                    if ((audioPacketSeq + 1) % RtpPacket.SEQUENCE_NUMBER_MOD != packet.sequenceNumber && audioPacketSeq != 0) {
                        totalAudioLoss += (packet.sequenceNumber - audioPacketSeq).coerceAtLeast(1)
                        crashLogger.addToLog("audio packet lost, loss: $totalAudioLoss recv: $totalAudioPackets")
                    }
                    audioPacketSeq = packet.sequenceNumber
                    audioReader.packetStarted(packet.timestamp, packet.marker, packet.sequenceNumber)
                    audioReader.consume(sampleData)
                }
            }
        }
        logReceived()
    }

    private fun logReceived() {
        // Totals are cumulative, not per interval.
        if (System.currentTimeMillis() - lastLogTime > VideoUtil.LOG_TIMEOUT) {
            packetStatsListener?.onVideoPacketStats(totalVideoPackets, totalVideoLoss)
            packetStatsListener?.onAudioPacketStats(totalAudioPackets, totalAudioLoss)
            crashLogger.addToLog("packet stats video: $totalVideoPackets audio: $totalAudioPackets")
            lastLogTime = System.currentTimeMillis()
        }
    }

    override fun sniff(input: ExtractorInput): Boolean {
        return true
    }

    override fun init(output: ExtractorOutput) {
        // One generator is handed to both readers so their track ids come from a single sequence
        // starting at 0 with step 1; endTracks follows once both have created tracks.
        val trackId = TsPayloadReader.TrackIdGenerator(0, 1)
        reader.createTracks(output, trackId)
        audioReader.createTracks(output, trackId)
        output.endTracks()
        // Live stream: no known duration and no seeking.
        output.seekMap(SeekMap.Unseekable(C.TIME_UNSET))
    }

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
        // Reads up to MAX_SYNC_FRAME_SIZE bytes, appended at index readSize after the bytes
        // already held.
        val c = input.read(packetBuffer.data, readSize, MAX_SYNC_FRAME_SIZE)
        if (c == C.RESULT_END_OF_INPUT) {
            return Extractor.RESULT_END_OF_INPUT
        } else if (c > 0) {
            readSize += c
            packetBuffer.setLimit(readSize)
            remainingBytes += c
            readTimes++

            // Packet size is contained in the 4 bytes before each packet
            if (expectedSize < 0) {
                if (remainingBytes < HEADER_SIZE) {
                    // The size header is incomplete, wait for more data.
                    return Extractor.RESULT_CONTINUE
                }
                // readInt reads the 4 bytes as a big-endian int and moves the position past the
                // header.
                expectedSize = packetBuffer.readInt()
                remainingBytes -= HEADER_SIZE
            }
            // Example: 10 bytes 00 00 00 04, four payload bytes, then two more: expectedSize 4,
            // remainingBytes 6, so the packet is parsed and skipped, leaving 2 bytes, too few for
            // a header, so expectedSize returns to -1 and those bytes wait for the next read.
            while (remainingBytes >= expectedSize) {
                try {
                    parsePacket(packetBuffer, packetBuffer.position, expectedSize)
                } catch (ex: Exception) {
                    // parsing errors are ignored, reading continues
                }
                // The position advances past the packet whether it parsed or not, as remainingBytes
                // drops either way.
                packetBuffer.skipBytes(expectedSize)
                remainingBytes -= expectedSize
                if (remainingBytes >= HEADER_SIZE) {
                    expectedSize = packetBuffer.readInt()
                    remainingBytes -= HEADER_SIZE
                } else {
                    // Only an empty remainder lets the buffer restart at index 0; a partial header
                    // keeps its bytes in place after position.
                    if (remainingBytes == 0) {
                        // we parsed all data, reset the buffer
                        readSize = 0
                        packetBuffer.reset(0)
                    }
                    expectedSize = -1
                    break
                }
            }
            // A size above the 16384-byte buffer capacity could never fit, so all buffered data is
            // dropped and framing restarts with the next read.
            if (expectedSize > 16384) {
                // invalid packet size
                readSize = 0
                packetBuffer.reset(0)
                expectedSize = -1
                return Extractor.RESULT_CONTINUE
            }

            // move unread data to the start of the other buffer if space is not sufficient
            if (readSize + MAX_SYNC_FRAME_SIZE > 16384) {
                val pBuf = packetBuffer
                val limit = pBuf.limit()
                val position = pBuf.position
                val length = limit - position
                System.arraycopy(pBuf.data, position, packetBuffer2.data, 0, length)
                packetBuffer = packetBuffer2.also { packetBuffer2 = packetBuffer }
                packetBuffer.reset(length)
                readSize = length
                remainingBytes = length
            }
            return Extractor.RESULT_CONTINUE
        }
        return Extractor.RESULT_CONTINUE
    }

    override fun isSeekable(): Boolean {
        return false
    }

    override fun getDurationUs(): Long {
        return C.TIME_UNSET
    }

    /**
     * Returns one point whose time and byte position are both timeUs.
     */
    override fun getSeekPoints(timeUs: Long): SeekMap.SeekPoints {
        val seekPoint = SeekPoint(timeUs, timeUs)
        return SeekMap.SeekPoints(seekPoint, seekPoint)
    }

    override fun release() {
    }

    override fun seek(position: Long, timeUs: Long) {
        // Clears framing state and both readers so the next read starts on a fresh size header at
        // index 0; loss totals and last sequence numbers are not reset here.
        firstRead = true
        readSize = 0
        sequenceNumber = -1
        remainingBytes = 0
        expectedSize = -1
        totalVideoPackets = 0
        totalAudioPackets = 0
        packetBuffer.reset(16384)
        reader.seek()
        audioReader.seek()
    }

    companion object {
        private const val MAX_SYNC_FRAME_SIZE = 2786
        private const val HEADER_SIZE = 4

        /**
         * Factory creating a single [HttpExtractor].
         */
        fun getExtractorsFactory(
            videoDecryptorFactory: VideoDecryptorFactory,
            crashLogger: CrashLogger,
            gatewayId: String,
            ssrc: Long,
            compression: String,
            deviceId: String,
            streamModelId: String,
            packetStatsListener: PacketStatsListener?
        ): ExtractorsFactory {
            // Each call of the factory creates a new HttpExtractor with the same parameters, as
            // the only extractor offered.
            return ExtractorsFactory {
                arrayOf<Extractor>(
                    HttpExtractor(
                        videoDecryptorFactory,
                        crashLogger,
                        gatewayId,
                        ssrc,
                        compression,
                        deviceId,
                        streamModelId,
                        packetStatsListener
                    )
                )
            }
        }
    }

}
