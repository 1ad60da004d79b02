/*
 * Turns the RTP payloads of a live H.265 stream into whole NAL units with presentation times,
 * using the two-byte H.265 NAL header whose type sits in bits 1–6 of the first byte. Single units
 * are returned as received. Fragmentation units are assembled in a shared FragmentedNalUnit that
 * tracks the last accepted sequence number, and a unit is returned only at its end fragment after
 * an unbroken run. When a continuation fragment does not follow the previous one, the buffer is
 * dropped and the optional listener is told, with the current sample time.
 */
package cz.o2.smartbox.video.extractor

import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.entity.NALUnit
import cz.o2.smartbox.video.raw.PacketStatsListener
import cz.o2.smartbox.video.rtp.RtpPacket
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster

/**
 * H.265 RTP depacketizer (RFC 7798): single NAL units (types 0-47) and fragmentation units
 * (type 49); aggregation packets are ignored, as in [RtpH265PayloadReader]. A gap inside a
 * fragmented unit is reported as a lost key frame.
 */
class LiveH265PayloadReader(private val packetStatsListener: PacketStatsListener?) : LivePayloadReader {

    private val timestampAdjuster = RtpTimestampAdjuster(VideoUtil.VIDEO_SAMPLE_RATE).apply { hasOutputFormat = true }
    private val fragments = RtpH265PayloadReader.FragmentedNalUnit()

    override fun consume(data: ByteArray, sequenceNumber: Int, timestamp: Long, receiveTime: Long): NALUnit? {
        // Both header bytes are needed to read the type, so shorter payloads return before the
        // timestamp is adjusted.
        if (data.size < 2) return null
        timestampAdjuster.adjustSampleTimestamp(timestamp)
        val timeUs = timestampAdjuster.sampleTimeUs
        return when (val type = nalUnitType(data)) {
            in 0..47 -> NALUnit(data, data.size, type, timeUs, receiveTime)
            NAL_UNIT_TYPE_FU -> consumeFragment(data, sequenceNumber, timeUs, receiveTime)
            else -> null
        }
    }

    private fun consumeFragment(data: ByteArray, sequenceNumber: Int, timeUs: Long, receiveTime: Long): NALUnit? {
        // A fragment needs the two-byte payload header plus the one-byte FU header.
        if (data.size < 3) {
            fragments.reset()
            return null
        }
        val fuHeader = data[2].toInt() and 0xFF
        val type = fuHeader and 0x3F
        // A fragment claiming a type above 47 also discards any unit in progress.
        if (type > 47) {
            fragments.reset()
            return null
        }
        if ((fuHeader and 0x80) > 0) {
            // Start: bytes 1..2 become the rebuilt two-byte NAL header carrying the FU type.
            fragments.reset()
            fragments.sequence(sequenceNumber)
            val unit = data.copyOfRange(1, data.size)
            // Mask 0x81 keeps the F bit and the top layer-id bit, and the FU type goes into bits
            // 1–6. For example, payload header 0x62 0x01 with FU header 0x93 gives (0x00 | 19 shl
            // 1) = 0x26, then 0x01. The FU header byte is replaced, so the payload follows the
            // header.
            unit[0] = ((data[0].toInt() and 0x81) or (type shl 1)).toByte()
            unit[1] = data[1]
            fragments.appendFragmentUnit(unit, unit.size)
            return null
        }
        // A continuation with no start pending is dropped without calling the listener, unlike a
        // gap.
        if (fragments.sequence() == -1) return null
        if ((fragments.sequence() + 1) % RtpPacket.SEQUENCE_NUMBER_MOD != sequenceNumber) {
            fragments.reset()
            packetStatsListener?.onKeyFrameLost(timeUs)
            return null
        }
        fragments.sequence(sequenceNumber)
        // Bytes 0..2 are the payload and FU headers; only the rest is appended.
        val payload = data.copyOfRange(3, data.size)
        fragments.appendFragmentUnit(payload, payload.size)
        if ((fuHeader and 0x40) == 0) return null
        val unit = fragments.nalData.copyOf(fragments.nalLength)
        fragments.reset()
        // The type comes from the end fragment's FU header, which carries the same type as the
        // start.
        return NALUnit(unit, unit.size, type, timeUs, receiveTime)
    }

    /**
     * For example, 0x26 gives (0x26 and 0x7E) shr 1 = 19, and 0x62 gives 49.
     */
    private fun nalUnitType(nalUnit: ByteArray) = (nalUnit[0].toInt() and 0x7E) shr 1

    override fun resetTimestamp() {
        timestampAdjuster.resetTimestamp()
    }

    /**
     * Types 32..34 are the parameter-set units (VPS, SPS, PPS), and 16..21 are the IRAP pictures.
     */
    override fun isConfig(nalUnit: ByteArray): Boolean =
        nalUnit.isNotEmpty() && nalUnitType(nalUnit) in 32..34

    override fun isKeyFrame(nalUnit: ByteArray): Boolean =
        nalUnit.isNotEmpty() && nalUnitType(nalUnit) in 16..21

    companion object {
        private const val NAL_UNIT_TYPE_FU = 49
    }
}
