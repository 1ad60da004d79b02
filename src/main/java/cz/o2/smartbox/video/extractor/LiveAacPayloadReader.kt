/*
 * packetStarted feeds each packet's RTP timestamp to the timestamp adjuster, which may be shared
 * with the caller. consume then parses the header section and hands each access unit to output,
 * timed from the adjuster's current sample time. Later units in the same packet are spaced by one
 * unit's duration.
 */
package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.util.ParsableBitArray
import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster

/**
 * Splits AAC RTP payloads (RFC 3640, AAC-hbr: a 16-bit AU-headers-length, then one 13-bit size and
 * 3-bit index per access unit, then the units) and hands each access unit to [output].
 */
class LiveAacPayloadReader(
    private val output: LiveAudioOutput,
    val timestampAdjuster: RtpTimestampAdjuster = RtpTimestampAdjuster(AUDIO_CLOCK_RATE).apply { hasOutputFormat = true }
) {

    private val auHeaders = ParsableBitArray()

    fun packetStarted(sampleTimeStamp: Long, nalUnitCompleteIndicator: Boolean, sequenceNumber: Int): Boolean {
        timestampAdjuster.adjustSampleTimestamp(sampleTimeStamp)
        // The result is always true, so no packet is dropped at this step.
        return true
    }

    fun consume(packet: ParsableByteArray) {
        if (packet.bytesLeft() < 2) return
        // The field counts header bits; for example, 32 bits give 2 headers of 16 bits, which take
        // 4 bytes.
        val auHeadersCount = packet.readUnsignedShort() / AU_HEADER_LENGTH_BITS
        // An empty or truncated header section drops the whole packet.
        if (auHeadersCount == 0 || packet.bytesLeft() < auHeadersCount * 2) return
        // The bit reader reads the same bytes from the first header onward, while packet skips
        // past the headers to the first unit.
        auHeaders.reset(packet.data, packet.limit())
        auHeaders.setPosition(packet.position * 8)
        packet.skipBytes(auHeadersCount * 2)
        var sampleTimeUs = timestampAdjuster.sampleTimeUs
        // Units are 1024 * 1,000,000 / 16,000 = 64,000 µs apart.
        for (i in 0 until auHeadersCount) {
            val auSize = auHeaders.readBits(AU_SIZE_LENGTH_BITS)
            auHeaders.skipBits(AU_INDEX_LENGTH_BITS)
            // A unit longer than the remaining data ends the packet; units before it have already
            // been delivered.
            if (auSize > packet.bytesLeft()) return
            // The output must consume auSize bytes, so the next unit starts where this one ended.
            output.onAudioDataReceived(packet, auSize, sampleTimeUs)
            // Each AAC LC access unit holds 1024 samples.
            sampleTimeUs += AAC_SAMPLES_PER_UNIT * 1_000_000L / AUDIO_CLOCK_RATE
        }
    }

    companion object {
        const val AUDIO_CLOCK_RATE = 16_000
        private const val AU_HEADER_LENGTH_BITS = 16
        private const val AU_SIZE_LENGTH_BITS = 13
        private const val AU_INDEX_LENGTH_BITS = 3
        private const val AAC_SAMPLES_PER_UNIT = 1024
    }
}
