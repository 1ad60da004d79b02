/*
 * Turns the payloads of H.265 RTP packets into a stream of NAL units, each preceded by a start
 * code, and feeds it to H265Reader. packetStarted must run for each packet before consume. It
 * adjusts the timestamp, drops repeated or older sequence numbers and stores the sequence number
 * that fragment reassembly checks later. consume reads the type from the payload header. Single
 * NAL units (types 0 to 47) go straight to the reader after a start code. Fragmentation units
 * (type 49) collect in a FragmentedNalUnit until the end fragment arrives, and no other type is
 * passed on.
 */
package cz.o2.smartbox.video.extractor

import app.video.h265.H265Reader
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.NalUnitUtil
import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.video.raw.PacketStatsListener
import cz.o2.smartbox.video.rtp.RtpPacket
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster
import kotlin.experimental.and

class RtpH265PayloadReader(
    audioTimestampAdjuster: RtpTimestampAdjuster,
    private val packetStatsListener: PacketStatsListener?
) : PayloadReader {

    /**
     * -1 means no packet has been seen yet, so the next packetStarted accepts any sequence number
     * without comparing it.
     */
    private var lastSequenceNumber = -1
    /**
     * Sequence number of the packet being consumed; packetStarted sets it and fragment reassembly
     * compares it.
     */
    private var sequenceNumber = 0

    /**
     * Shared start code, rewound to position 0 before each use so the same bytes are offered every
     * time.
     */
    private val nalStartCode = ParsableByteArray(NalUnitUtil.NAL_START_CODE)
    /**
     * Wraps the fragment assembly buffer when a fragmented unit completes, with no storage of its
     * own.
     */
    private val fragmentUnitComplete = ParsableByteArray()
    private val timestampAdjuster = RtpTimestampAdjuster(90000)

    private val fragments = FragmentedNalUnit()
    private val reader = H265Reader(timestampAdjuster, audioTimestampAdjuster)

    companion object {
        private const val NAL_UNIT_TYPE_AP = 48 // Aggregation Packet
        private const val NAL_UNIT_TYPE_FU = 49 // Fragmentation Unit
    }

    /**
     * True between a start fragment and its end fragment or a detected loss; continuation
     * fragments are ignored while it is false.
     */
    private var fragmentStarted = false
    private fun getNalUnitType(packet: ParsableByteArray) = getNalUnitType(packet, packet.position)

    /**
     * The type sits in bits 1 to 6 of the first header byte: for 0x62, (0x62 and 0x7F) shr 1 = 49,
     * a fragmentation unit.
     */
    private fun getNalUnitType(packet: ParsableByteArray, offset: Int): Int {
        return (packet.data[offset].toInt() and 0x7F) shr 1
    }

    private fun handleFragmentationNalUnit(packet: ParsableByteArray) {
        // The indexes below read packet.data from 0. Fewer than 3 bytes leaves no room for the
        // two-byte payload header plus the FU header.
        val fragmentSize = packet.limit() - packet.position
        if (fragmentSize < 3 || fragmentSize > packet.data.size) {
            fragments.reset()
            fragmentStarted = false
            return
        }
        // The third byte is the FU header: bit 0x80 marks the start, bit 0x40 marks the end, and
        // the low six bits give the type of the carried NAL unit.
        val d = packet.data[2]
        val nalUnitType = (d and 0x3f).toByte()

        // Keeps the F bit and the top layer bit of the first byte (mask 0x81) and puts type times
        // 2 into bits 1 to 6. Header 0x62 with FU header 0x93 gives 0x00 + 19*2 = 0x26, which is
        // type 19.
        var nalHeader = packet.data.copyOfRange(0, 2)

        // Rebuild the NAL unit header with the type carried in the FU header
        nalHeader[0] =
            (nalHeader[0].and(0b10000001.toByte())).plus((nalUnitType.times(2.toByte()))).toByte()

        // Types above 47 are the aggregation and fragmentation types, which a fragment cannot
        // carry, so the partial unit is dropped.
        if (nalUnitType > 47) {
            fragments.reset()
            fragmentStarted = false
            return
        }

        val isStarting = (d.toInt() and 0x80) > 0
        if (isStarting) {
            fragments.reset()
            fragments.sequence(sequenceNumber)
            fragmentStarted = true
            // The copy starts at byte 1 and its first two bytes are overwritten with the rebuilt
            // header. The buffer then holds the header plus the payload from byte 3 on,
            // fragmentSize - 1 bytes in all.
            val data = packet.data.copyOfRange(1, fragmentSize).apply {
                this[0] = nalHeader[0]
                this[1] = nalHeader[1]
            }
            fragments.appendFragmentUnit(data, data.size)
        } else if (fragmentStarted) {
            // A continuation must follow the stored sequence by exactly one, wrapping at
            // SEQUENCE_NUMBER_MOD. Any gap discards the whole partial unit and reports it at the
            // current sample time.
            if (((fragments.sequence() + 1) % RtpPacket.SEQUENCE_NUMBER_MOD) != sequenceNumber) {
                fragmentStarted = false
                fragments.reset()
                packetStatsListener?.onKeyFrameLost(timestampAdjuster.sampleTimeUs)
                return
            }

            fragments.sequence(sequenceNumber)
            // Continuations add only the bytes after the payload header and the FU header.
            val data = packet.data.copyOfRange(3, fragmentSize)
            fragments.appendFragmentUnit(data, data.size)

            val isEnding = (d.toInt() and 0x40) > 0
            if (isEnding) {
                nalStartCode.setPosition(0)
                // The start code and the assembled unit go in as two consecutive buffers before
                // the reset. The reset keeps the array and only zeroes the length.
                fragmentUnitComplete.reset(fragments.nalData, fragments.nalLength)
                reader.consume(nalStartCode)
                reader.consume(fragmentUnitComplete)
                fragments.reset()
                fragmentStarted = false
            }
        }
    }

    private fun handleSingleNalUnit(packet: ParsableByteArray) {
        nalStartCode.setPosition(0)
        reader.consume(nalStartCode)
        reader.consume(packet)
    }

    override fun consume(packet: ParsableByteArray) {
        // Type 48 and types 50 and above match no branch, so the packet is not consumed.
        when (getNalUnitType(packet)) {
            in 0..47 -> handleSingleNalUnit(packet)          // Types 0-47 -> Single Nal Unit
            NAL_UNIT_TYPE_FU -> handleFragmentationNalUnit(packet) // Type 49 -> Fragmentation Unit
        }
    }

    override fun createTracks(
        extractorOutput: ExtractorOutput,
        trackIdGenerator: TsPayloadReader.TrackIdGenerator
    ) {
        reader.createTracks(extractorOutput, trackIdGenerator)
    }

    override fun packetStarted(
        sampleTimeStamp: Long,
        nalUnitCompleteIndicator: Boolean,
        sequenceNumber: Int
    ): Boolean {

        // The timestamp is adjusted only when the caller flags a completed NAL unit.
        if (nalUnitCompleteIndicator)
            timestampAdjuster.adjustSampleTimestamp(sampleTimeStamp)

        if (lastSequenceNumber == -1) {
            lastSequenceNumber = sequenceNumber - 1
            this.sequenceNumber = sequenceNumber
        } else {
            // Returning false tells the caller to drop the packet. The check compares against
            // lastSequenceNumber modulo 65536, rejecting repeated or older sequence numbers.
            if (!RtpPacket.isNewer(sequenceNumber, lastSequenceNumber))
                return false // rejected lower sequence number
            this.sequenceNumber = sequenceNumber
        }
        lastSequenceNumber = sequenceNumber

        // The reader hears of a new packet only after the sequence check passes, and it gets the
        // adjusted time in microseconds.
        reader.packetStarted(timestampAdjuster.sampleTimeUs, 0)

        return true
    }

    override fun seek() {
        // The stream is read again from its start, so its numbers are taken as new.
        lastSequenceNumber = -1
        reader.seek()
    }

    /**
     * Growable buffer that collects the pieces of one fragmented NAL unit, along with the sequence
     * number of the last piece added.
     */
    class FragmentedNalUnit {
        var nalLength = 0
        var nalData = ByteArray(128)
        private var sequence = -1
        fun appendFragmentUnit(fragment: ByteArray, limit: Int) {
            // Grows to twice the needed length: 100 stored bytes plus a 50-byte piece exceeds 128,
            // so the array becomes 300 bytes.
            if (nalData.size < nalLength + limit) {
                nalData = nalData.copyOf(((nalLength + limit) * 2))
            }
            System.arraycopy(fragment, 0, nalData, nalLength, limit)
            nalLength += limit
        }

        /**
         * Keeps the array for reuse and clears only the length and the sequence, where -1 means
         * none.
         */
        fun reset() {
            nalLength = 0
            sequence = -1
        }

        fun sequence(sequence: Int) {
            this.sequence = sequence
        }

        fun sequence() = this.sequence
    }
}
