package cz.o2.smartbox.video.extractor

import cz.o2.smartbox.video.rtp.RtpPacket
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.H264Reader
import com.google.android.exoplayer2.extractor.ts.SeiReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.NalUnitUtil
import com.google.android.exoplayer2.util.ParsableByteArray
import java.util.Arrays

class RtpH264PayloadReader(private val audioTimestampAdjuster: RtpTimestampAdjuster) : PayloadReader {

    companion object {
        private const val NAL_UNIT_TYPE_FU = 28
        private const val NAL_UNIT_TYPE_AP = 24
    }

    private val nalStartCode = ParsableByteArray(NalUnitUtil.NAL_START_CODE)
    private val fragmentUnitComplete = ParsableByteArray()


    private val reader: H264Reader

    /**
     * Video RTP timestamps use a 90 kHz clock.
     */
    private val timestampAdjuster = RtpTimestampAdjuster(90000)


    /**
     * Stores DU information for FU NAL units. A FU NAL unit is made up of a common header followed
     * by one or more FU payloads.
     */
    class FragmentedNalUnit {

        // -1 means no fragmented unit is in progress.
        private var sequence = -1

        /** The NAL unit data. */
        var nalData = ByteArray(128)
        var nalLength = 0

        /**
         * Appends an FU unit payload.
         *
         * @param fragment The payload data
         * @param offset   The offset in the data array
         * @param limit    The limit of the data
         */
        fun appendFragmentUnit(fragment: ByteArray, offset: Int, limit: Int) {
            val fragmentLength = limit - offset
            // Grows to twice the needed size so that a run of fragments does not reallocate on
            // every append.
            if (nalData.size < nalLength + fragmentLength) {
                nalData =
                    Arrays.copyOf(nalData, (nalLength + fragmentLength) * 2)
            }
            System.arraycopy(fragment, offset, nalData, nalLength, fragmentLength)
            nalLength += fragmentLength
        }

        /*** Resets for the next FU.  */
        fun reset() {
            nalLength = 0
            sequence = -1
        }

        fun sequence(sequence: Int) {
            this.sequence = sequence
        }

        fun sequence(): Int {
            return sequence
        }
    }


    private val fragments = FragmentedNalUnit()


    private var lastSequenceNumber = -1
    private var sequenceNumber = 0


    init {

        // The RTP stream carries no access unit delimiters, so samples are split where a slice
        // header starts a new picture (detectAccessUnits).
        reader =
            H264Reader(
                SeiReader(emptyList()), false, true
            )
    }


    private fun getNalUnitType(packet: ParsableByteArray): Int {
        return getNalUnitType(packet, packet.position)
    }

    private fun getNalUnitType(packet: ParsableByteArray, offset: Int): Int {
        // The low five bits of the first payload byte hold the NAL unit type.
        return packet.data[offset].toInt() and 0x1F
    }

    override fun createTracks(
        extractorOutput: ExtractorOutput,
        trackIdGenerator: TsPayloadReader.TrackIdGenerator
    ) {
        // Configure the extractor to write the sample data to the video track output.
        reader.createTracks(object : ExtractorOutput by extractorOutput {
            override fun track(id: Int, type: Int): TrackOutput = FormatTrackOutput(extractorOutput.track(id, type))
        }, trackIdGenerator)
    }

    /**
     * Starts both timestamp adjusters once the reader has emitted the track format (SPS and PPS
     * seen), as H265Reader does for H.265.
     */
    private inner class FormatTrackOutput(private val output: TrackOutput) : TrackOutput by output {
        override fun format(format: Format) {
            output.format(format)
            timestampAdjuster.hasOutputFormat = true
            audioTimestampAdjuster.hasOutputFormat = true
        }
    }

    override fun seek() {
        // The stream is read again from its start, so its numbers are taken as new.
        lastSequenceNumber = -1
        reader.seek()
    }

    override fun packetStarted(
        sampleTimeStamp: Long,
        nalUnitCompleteIndicator: Boolean,
        sequenceNumber: Int
    ): Boolean {
        if (nalUnitCompleteIndicator) {
            // The timestamp is adjusted only when the caller flags a completed NAL unit.
            timestampAdjuster.adjustSampleTimestamp(sampleTimeStamp)
        }
        // lastSequenceNumber stays -1 until the first packet has been seen.
        if (lastSequenceNumber == -1) {
            // First packet received in session.
            lastSequenceNumber = sequenceNumber - 1
            this.sequenceNumber = sequenceNumber
        } else {
            // Rejects a packet that is not newer than the last seen number, taking the 16-bit
            // wrap-around into account.
            if (!RtpPacket.isNewer(sequenceNumber, lastSequenceNumber)) {
                return false
            }
            this.sequenceNumber = sequenceNumber
        }
        lastSequenceNumber = sequenceNumber
        reader.packetStarted(timestampAdjuster.sampleTimeUs, 0)
        return true
    }

    override fun consume(packet: ParsableByteArray) {
        if (packet.limit() - packet.position < 1) {
            return
        }
        // Types 1 to 23 are single NAL units and are passed through; aggregation packets (type 24)
        // and all other types are ignored.
        when (getNalUnitType(packet)) {
            in 1..23 -> {
                handleSingleNalUnit(packet)
            }

            NAL_UNIT_TYPE_FU -> {
                handleFragmentationNalUnit(packet)
            }
        }

    }

    private fun handleSingleNalUnit(packet: ParsableByteArray) {

        // Add NAL data to output.
        nalStartCode.setPosition(0)
        reader.consume(nalStartCode)

        reader.consume(packet)

    }


    private fun handleFragmentationNalUnit(packet: ParsableByteArray) {
        val limit = packet.limit() - packet.position
        val data = packet.data
        // Needs at least the FU indicator and FU header; the header bytes are read from index 0,
        // so the packet position is taken to be 0.
        if (limit < 2 || data.size < limit) {
            return
        }
        // Common header
        val fuIndicator = data[0].toInt() and 0xff

        // FU header layout: bit 0x80 is the start flag, bit 0x40 the end flag, and the low five
        // bits carry the type of the NAL unit being split.
        val fuHeader = data[1].toInt() and 0xff
        val startBit = (fuHeader and 0x80) > 0

        val payloadStart = 2
        // Rebuilds the original NAL header from the F and NRI bits of the FU indicator and the
        // type from the FU header, since the fragments themselves do not carry it.
        val fragmentNalUnitHeader =
            ((fuIndicator and 0xE0) or (fuHeader and 0x1F)).toByte()

        // Get NAL unit
        if (startBit) {

            fragments.reset()
            // Sequence number is from first frag packet.
            fragments.sequence(sequenceNumber)
            // Copies from index 1 so that slot 0 can hold the rebuilt header, overwriting the FU
            // header byte; the FU indicator is dropped.
            val array = data.copyOfRange(payloadStart - 1, limit)
            array[0] = fragmentNalUnitHeader
            // Append first fragment, including the reconstructed NAL header.
            fragments.appendFragmentUnit(array, 0, array.size)

        } else {
            // Sequence numbers are 16-bit and wrap, so 65535 is followed by 0.
            val expectedSequenceNumber = (fragments.sequence() + 1) % RtpPacket.SEQUENCE_NUMBER_MOD
            // Drop the fragmented NAL unit if a packet is missing.
            if (expectedSequenceNumber != sequenceNumber) {
                fragments.reset()
                return

            }

            // Set sequence number for next packet.
            fragments.sequence(sequenceNumber)

            val array = data.copyOfRange(payloadStart, limit)
            // append next frag packet data,
            fragments.appendFragmentUnit(array, 0, array.size)

            val endBit = (fuHeader and 0X40) > 0
            // Only a complete, gap-free unit is emitted, prefixed by a start code so the
            // downstream reader sees an Annex B stream.
            if (endBit) {
                // Handled this fragmented NAL unit
                val fragmentNalUnitLength: Int = fragments.nalLength

                nalStartCode.setPosition(0)
                fragmentUnitComplete.reset(fragments.nalData, fragmentNalUnitLength)

                reader.consume(nalStartCode)
                reader.consume(fragmentUnitComplete)

                fragments.reset()
            }


        }

    }

}
