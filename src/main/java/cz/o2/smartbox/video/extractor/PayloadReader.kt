package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.ParsableByteArray

/**
 * Turns the decrypted payloads of one RTP stream into samples of an ExoPlayer track.
 */
interface PayloadReader {

    fun createTracks(
        extractorOutput: ExtractorOutput,
        trackIdGenerator: TsPayloadReader.TrackIdGenerator
    )

    fun seek()

    /**
     * Called before [consume] for each packet; false tells the caller to drop the packet.
     */
    fun packetStarted(
        sampleTimeStamp: Long,
        nalUnitCompleteIndicator: Boolean,
        sequenceNumber: Int
    ): Boolean

    fun consume(packet: ParsableByteArray)
}
