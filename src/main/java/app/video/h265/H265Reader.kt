/*
 * Splits an H.265 elementary stream at start codes into NAL units and reports samples to an
 * ExoPlayer TrackOutput. Until the VPS, SPS and PPS are all complete, it only gathers those
 * parameter sets, then emits the track format once and flags both timestamp adjusters. After that,
 * each start code can close the open sample and open the next, with sizes and offsets derived from
 * the running byte count. createTracks must run before consume or seek.
 */
package app.video.h265

import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.NalUnitUtil
import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster

class H265Reader(
    private val timestampAdjuster: RtpTimestampAdjuster,
    private val audioTimestampAdjuster: RtpTimestampAdjuster
) : ElementaryStreamReader {
    /**
     * Running total of bytes passed to output; sample positions are offsets within this count, and
     * seek resets it to zero.
     */
    @JvmField
    var bytesConsumed: Long = 0

    private var hasOutputFormat: Boolean = false
    /**
     * Prefix flags that let NalUnitUtil.findNalUnit detect start codes split across consume calls;
     * seek clears them.
     */
    private val nalState: BooleanArray

    lateinit var output: TrackOutput
    private val pps: NalUnitTargetBuffer
    private lateinit var sampleReader: SampleReader
    private val sps: NalUnitTargetBuffer
    private var timestamp: Long = 0
    private var trackId: String? = null
    private val vps: NalUnitTargetBuffer

    init {
        nalState = BooleanArray(3)
        // Each buffer is built for one parameter-set type, and consume offers every start code and
        // byte to all three until the format is out.
        vps = NalUnitTargetBuffer(32, 128)
        sps = NalUnitTargetBuffer(33, 128)
        pps = NalUnitTargetBuffer(34, 128)
    }

    /**
     * Takes bytes of the current NAL unit. Before the format exists, they go to the three
     * parameter-set buffers. Afterwards, while a slice header is awaited, it reads the first byte
     * after the two-byte NAL header, whose top bit marks the first slice of a picture.
     * nalHeaderOffset counts bytes already seen in earlier chunks. Example: after a 1-byte chunk
     * it is 1, so the next chunk's byte sits at offset + 1.
     */
    private fun feedNalData(
        offset: Int,
        limit: Int,
        nalData: ByteArray
    ) {
        if (!hasOutputFormat) {
            vps.appendToNalUnit(nalData, offset, limit)
            sps.appendToNalUnit(nalData, offset, limit)
            pps.appendToNalUnit(nalData, offset, limit)
            return
        }
        val sampleReader = this.sampleReader
        if (sampleReader.awaitingSliceHeader) {
            val headerIndex = (offset + 2) - sampleReader.nalHeaderOffset
            if (headerIndex < limit) {
                val byteAt = nalData[headerIndex]
                sampleReader.firstSlice = (byteAt.toInt() and 128) != 0
                sampleReader.awaitingSliceHeader = false
            } else {
                sampleReader.nalHeaderOffset += limit - offset
            }
        }
    }

    /**
     * Sample boundaries come only from start codes, so packet ends need no work.
     */
    override fun packetFinished() = Unit

    override fun consume(data: ParsableByteArray) {
        while (true) {
            val limit = data.limit()
            var position = data.position
            if (limit - position <= 0) {
                return
            }
            val dataArray: ByteArray = data.data
            // Counted before scanning, so bytesConsumed already covers the bytes after every start
            // code found below.
            bytesConsumed +=
                (data.limit() - data.position).toLong()
            output.sampleData(
                data,
                data.limit() - data.position
            )
            while (position < limit) {
                val nalUnitOffset: Int =
                    NalUnitUtil.findNalUnit(
                        dataArray,
                        position,
                        limit,
                        nalState
                    )
                // No further start code in this chunk, so the rest belongs to the current NAL
                // unit.
                if (nalUnitOffset == limit) {
                    feedNalData(position, limit, dataArray)
                    return
                }
                // The NAL unit type sits in bits 1..6 of the first header byte after the start code.
                val nal_unit_type =
                    (dataArray[nalUnitOffset + 3].toInt() and 126) shr 1
                val lengthToNalUnit = nalUnitOffset - position
                if (lengthToNalUnit > 0) {
                    feedNalData(position, nalUnitOffset, dataArray)
                }
                // Bytes from the start code to the chunk end; subtracting them from bytesConsumed
                // gives the start code's stream position. Example: bytesConsumed 1000, limit 200,
                // start code at 150 gives 50 and absolutePosition 950.
                val bytesWrittenPastPosition = limit - nalUnitOffset
                val absolutePosition = bytesConsumed - bytesWrittenPastPosition
                // A negative distance means the start code began before position, in an earlier
                // chunk, and that many bytes are handed to the buffers to discard.
                val discardPadding = if (lengthToNalUnit < 0) -lengthToNalUnit else 0
                if (!hasOutputFormat) {
                    vps.endNalUnit(discardPadding)
                    sps.endNalUnit(discardPadding)
                    pps.endNalUnit(discardPadding)
                    // A missing trackId falls back to "1".
                    if (vps.isCompleted && sps.isCompleted && pps.isCompleted) {
                        val videoUtil = VideoUtil
                        var trackId: String? = this.trackId
                        if (trackId == null) {
                            trackId = "1"
                        }
                        output.format(
                            videoUtil.parseH265MediaFormat(
                                trackId,
                                vps.nalData,
                                vps.nalLength,
                                sps.nalData,
                                sps.nalLength,
                                pps.nalData,
                                pps.nalLength
                            )
                        )
                        hasOutputFormat = true
                        timestampAdjuster.hasOutputFormat = true
                        audioTimestampAdjuster.hasOutputFormat = true
                    }
                } else {
                    // A first slice after parameter sets joins the sample already opened at those
                    // sets and only fixes its key-frame flag.
                    if (sampleReader.inParameterSets && sampleReader.firstSlice) {
                        sampleReader.sampleKeyFrame = sampleReader.keyFrame
                        sampleReader.inParameterSets = false
                    } else if (sampleReader.hasPendingSample || sampleReader.firstSlice) {
                        if (sampleReader.sampleOpen) {
                            val sampleTime = sampleReader.sampleTime
                            sampleReader.output.sampleMetadata(
                                sampleReader.previousTimestamp,
                                if (sampleReader.sampleKeyFrame) 1 else 0,
                                (sampleTime - sampleReader.lastSampleStart).toInt(),
                                (absolutePosition - sampleTime).toInt() + bytesWrittenPastPosition,
                                null
                            )
                        }
                        // The new sample begins where the ended NAL unit began and takes the
                        // timestamp recorded at that start.
                        sampleReader.lastSampleStart = sampleReader.sampleTime
                        sampleReader.previousTimestamp = sampleReader.frameTimestamp
                        sampleReader.sampleOpen = true
                        sampleReader.sampleKeyFrame = sampleReader.keyFrame
                    }
                }
                // Set by packetStarted, so every NAL unit starting in this packet gets the
                // packet's timestamp.
                val currentTimestamp = timestamp
                if (hasOutputFormat) {
                    // Resets per-unit state for the NAL unit starting here, whose start code
                    // position becomes sampleTime.
                    sampleReader.firstSlice = false
                    sampleReader.hasPendingSample = false
                    sampleReader.frameTimestamp = currentTimestamp
                    sampleReader.nalHeaderOffset = 0
                    sampleReader.sampleTime = absolutePosition
                    // Types 32..34 are the VPS, SPS and PPS parameter sets.
                    if (nal_unit_type >= 32) {
                        // These types close the open sample right at this start code, unless it is
                        // already inside a run of parameter sets.
                        if (!sampleReader.inParameterSets && sampleReader.sampleOpen) {
                            sampleReader.sampleOpen = false
                            sampleReader.output.sampleMetadata(
                                sampleReader.previousTimestamp,
                                if (sampleReader.sampleKeyFrame) 1 else 0,
                                (absolutePosition - sampleReader.lastSampleStart).toInt(),
                                bytesWrittenPastPosition,
                                null
                            )
                        }
                        if (nal_unit_type <= 34) {
                            // Only the first parameter set after slice data flags a pending
                            // sample, so the next start code opens a sample beginning at that set.
                            sampleReader.hasPendingSample = !sampleReader.inParameterSets
                            sampleReader.inParameterSets = true
                        }
                    }
                    val nalType = nal_unit_type
                    val isKeyFrame =
                        nalType in 16..21
                    sampleReader.keyFrame = isKeyFrame
                    // Only these types get their first-slice bit read, so other types never set
                    // firstSlice.
                    sampleReader.awaitingSliceHeader = isKeyFrame || nalType <= 9
                } else {
                    vps.startNalUnit(nal_unit_type)
                    sps.startNalUnit(nal_unit_type)
                    pps.startNalUnit(nal_unit_type)
                }
                // Scanning resumes right after the three-byte start code, where the NAL header
                // begins.
                position = nalUnitOffset + 3
            }
        }
    }

    /**
     * Creates output and sampleReader, both lateinit, so consume and seek fail if this has not run
     * first.
     */
    override fun createTracks(
        extractorOutput: ExtractorOutput,
        idGenerator: TsPayloadReader.TrackIdGenerator
    ) {
        idGenerator.generateNewId()
        trackId = idGenerator.formatId
        output = extractorOutput.track(idGenerator.trackId, 2)
        sampleReader = SampleReader(output)
    }

    /**
     * Drops buffered parameter sets and sample flags and restarts the byte and time counts;
     * hasOutputFormat stays set, so the format is not emitted again.
     */
    override fun seek() {
        NalUnitUtil.clearPrefixFlags(nalState)
        vps.reset()
        sps.reset()
        pps.reset()
        sampleReader.awaitingSliceHeader = false
        sampleReader.firstSlice = false
        sampleReader.hasPendingSample = false
        sampleReader.sampleOpen = false
        sampleReader.inParameterSets = false
        timestamp = 0
        bytesConsumed = 0
    }

    /**
     * Only the timestamp is kept; index is ignored.
     */
    override fun packetStarted(
        timestamp: Long,
        index: Int
    ) {
        this.timestamp = timestamp
    }

    /**
     * State of the sample being built, kept across consume calls and changed directly by
     * H265Reader.
     */
    private class SampleReader(val output: TrackOutput) {
        /**
         * True while the current NAL unit's first-slice bit is still unread.
         */
        var awaitingSliceHeader: Boolean = false
        var firstSlice: Boolean = false
        var frameTimestamp: Long = 0
        var hasPendingSample: Boolean = false
        var inParameterSets: Boolean = false
        var keyFrame: Boolean = false
        /**
         * Stream position where the open sample began.
         */
        var lastSampleStart: Long = 0
        var nalHeaderOffset: Int = 0
        /**
         * Timestamp reported when the open sample is closed.
         */
        var previousTimestamp: Long = 0
        var sampleKeyFrame: Boolean = false
        var sampleOpen: Boolean = false
        /**
         * Stream position of the current NAL unit's start code.
         */
        var sampleTime: Long = 0
    }
}
