/*
 * Turns the RTP payloads of a live H.264 stream into whole NAL units with presentation times.
 * consume converts each RTP timestamp to microseconds through the adjuster. It then either returns
 * a single NAL unit as received, or feeds an FU-A fragment into the shared FragmentedNalUnit
 * buffer, which also holds the sequence number of the last accepted fragment. An assembled unit is
 * returned only when its end fragment arrives after an unbroken run of sequence numbers from its
 * start fragment; every other call returns null. isConfig and isKeyFrame classify a unit by the
 * type in the low five bits of its first byte.
 */
package cz.o2.smartbox.video.extractor

import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.entity.NALUnit
import cz.o2.smartbox.video.rtp.RtpPacket
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster

/**
 * H.264 RTP depacketizer (RFC 6184): single NAL units (types 1-23) and FU-A fragments (type 28);
 * aggregation packets are ignored, as in [RtpH264PayloadReader].
 */
class LiveH264PayloadReader : LivePayloadReader {

    private val timestampAdjuster = RtpTimestampAdjuster(VideoUtil.VIDEO_SAMPLE_RATE).apply { hasOutputFormat = true }
    /**
     * Kept across calls: the buffer holds at most one unit being assembled, and the checks below
     * treat a sequence of -1 as no unit pending.
     */
    private val fragments = RtpH264PayloadReader.FragmentedNalUnit()

    override fun consume(data: ByteArray, sequenceNumber: Int, timestamp: Long, receiveTime: Long): NALUnit? {
        // An empty payload returns before the adjuster sees its timestamp.
        if (data.isEmpty()) return null
        timestampAdjuster.adjustSampleTimestamp(timestamp)
        val timeUs = timestampAdjuster.sampleTimeUs
        // For example, a first byte of 0x65 masks to type 5 and is returned whole, while 0x7C
        // masks to 28 and goes to fragment assembly.
        return when (val type = data[0].toInt() and 0x1F) {
            in 1..23 -> NALUnit(data, data.size, type, timeUs, receiveTime)
            NAL_UNIT_TYPE_FU -> consumeFragment(data, sequenceNumber, timeUs, receiveTime)
            else -> null
        }
    }

    private fun consumeFragment(data: ByteArray, sequenceNumber: Int, timeUs: Long, receiveTime: Long): NALUnit? {
        if (data.size < 2) return null
        val fuIndicator = data[0].toInt() and 0xFF
        val fuHeader = data[1].toInt() and 0xFF
        if ((fuHeader and 0x80) > 0) {
            // Start: the NAL header is rebuilt from the F and NRI bits and the type in the FU header.
            fragments.reset()
            fragments.sequence(sequenceNumber)
            // Dropping byte 0 leaves the FU header in front. It is overwritten with the rebuilt
            // NAL header, so the payload follows it directly. For example, indicator 0x7C with
            // header 0x85 gives 0x60 | 0x05 = 0x65.
            val unit = data.copyOfRange(1, data.size)
            unit[0] = ((fuIndicator and 0xE0) or (fuHeader and 0x1F)).toByte()
            fragments.appendFragmentUnit(unit, 0, unit.size)
            return null
        }
        // A missing packet (or a continuation without a start) drops the unit.
        if (fragments.sequence() == -1 || (fragments.sequence() + 1) % RtpPacket.SEQUENCE_NUMBER_MOD != sequenceNumber) {
            fragments.reset()
            return null
        }
        fragments.sequence(sequenceNumber)
        // Appending starts at index 2, skipping the FU indicator and FU header.
        fragments.appendFragmentUnit(data, 2, data.size)
        // Without the end bit 0x40, the unit stays buffered and nothing is returned.
        if ((fuHeader and 0x40) == 0) return null
        // The data is copied before reset because the buffer is reused for the next unit. The type
        // comes from the rebuilt first byte.
        val unit = fragments.nalData.copyOf(fragments.nalLength)
        fragments.reset()
        // The unit carries the time of its end fragment.
        return NALUnit(unit, unit.size, unit[0].toInt() and 0x1F, timeUs, receiveTime)
    }

    override fun resetTimestamp() {
        timestampAdjuster.resetTimestamp()
    }

    override fun isConfig(nalUnit: ByteArray): Boolean =
        nalUnit.isNotEmpty() && (nalUnit[0].toInt() and 0x1F).let { it == NAL_UNIT_TYPE_SPS || it == NAL_UNIT_TYPE_PPS }

    override fun isKeyFrame(nalUnit: ByteArray): Boolean =
        nalUnit.isNotEmpty() && (nalUnit[0].toInt() and 0x1F) == NAL_UNIT_TYPE_IDR

    companion object {
        private const val NAL_UNIT_TYPE_IDR = 5
        private const val NAL_UNIT_TYPE_SPS = 7
        private const val NAL_UNIT_TYPE_PPS = 8
        private const val NAL_UNIT_TYPE_FU = 28
    }
}
