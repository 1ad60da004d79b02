/*
 * Connects the PayloadReader calls to LiveAacPayloadReader. packetStarted and consume are
 * forwarded to it, and it calls back onAudioDataReceived for each access unit. Each unit is then
 * written as one sample to the audio track made in createTracks. The timestamp adjuster is created
 * here and shared with the depacketizer.
 */
package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AacUtil
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster

/**
 * Writes the AAC access units of the audio RTP stream (16 kHz mono AAC LC) to an ExoPlayer audio
 * track. Its timestamps start once the video reader has emitted its format.
 */
class RtpAacPayloadReader : PayloadReader, LiveAudioOutput {

    /**
     * Unlike LiveAacPayloadReader's default, this adjuster is built without setting
     * hasOutputFormat.
     */
    val timestampAdjuster = RtpTimestampAdjuster(LiveAacPayloadReader.AUDIO_CLOCK_RATE)

    private val depacketizer = LiveAacPayloadReader(this, timestampAdjuster)

    private var output: TrackOutput? = null

    override fun createTracks(
        extractorOutput: ExtractorOutput,
        trackIdGenerator: TsPayloadReader.TrackIdGenerator
    ) {
        // A new id must be generated before trackId and formatId are read.
        trackIdGenerator.generateNewId()
        val track = extractorOutput.track(trackIdGenerator.trackId, C.TRACK_TYPE_AUDIO)
        track.format(
            Format.Builder()
                .setId(trackIdGenerator.formatId)
                .setSampleMimeType(MimeTypes.AUDIO_AAC)
                .setSampleRate(LiveAacPayloadReader.AUDIO_CLOCK_RATE)
                .setChannelCount(1)
                .setInitializationData(listOf(AacUtil.buildAacLcAudioSpecificConfig(LiveAacPayloadReader.AUDIO_CLOCK_RATE, 1)))
                .build()
        )
        // Units that arrive before this point are skipped in onAudioDataReceived.
        output = track
    }

    override fun seek() = Unit

    override fun packetStarted(sampleTimeStamp: Long, nalUnitCompleteIndicator: Boolean, sequenceNumber: Int): Boolean =
        depacketizer.packetStarted(sampleTimeStamp, nalUnitCompleteIndicator, sequenceNumber)

    override fun consume(packet: ParsableByteArray) {
        depacketizer.consume(packet)
    }

    override fun onAudioDataReceived(data: ParsableByteArray, sampleSize: Int, sampleTimeUs: Long) {
        val track = output
        if (track == null) {
            // Skipping keeps the packet position in step, so the depacketizer's next unit still
            // lines up.
            data.skipBytes(sampleSize)
            return
        }
        track.sampleData(data, sampleSize)
        // Every unit is flagged as a key frame. Offset 0 marks the sample as ending where the
        // bytes just written end.
        track.sampleMetadata(sampleTimeUs, C.BUFFER_FLAG_KEY_FRAME, sampleSize, 0, null)
    }
}
