/*
 * Feeds an RTP H.264 payload reader an SPS, a PPS, an IDR slice split into three FU-A fragments
 * and three P slices, each sent as a packetStarted and consume pair with consecutive sequence
 * numbers. Then checks the format, bytes and sample metadata that land in the recorded track 0.
 * The 16 kHz audio timestamp adjuster given to the reader is checked at the end.
 */
package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.video.rtp.RtpTimestampAdjuster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RtpH264PayloadReaderTest {

    // 320x240 baseline SPS, its PPS, and slices of an IDR picture and of P pictures
    private val sps = NalBits().u(8, 66).u(8, 0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0)
        .ue(19).ue(14).u(1, 1).u(1, 1).u(1, 0).u(1, 0).bytes(byteArrayOf(0x67))
    /**
     * The PPS and SPS ids are both 0, which is what the slices below refer to.
     */
    private val pps = NalBits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
        .se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0).bytes(byteArrayOf(0x68))
    private val idr = NalBits().ue(0).ue(7).ue(0).u(4, 0).ue(0).bytes(byteArrayOf(0x65), filler = 300)
    /**
     * P slices use slice_type 5 and carry frameNum in the same 4 bits.
     */
    private fun pSlice(frameNum: Int) = NalBits().ue(0).ue(5).ue(0).u(4, frameNum).bytes(byteArrayOf(0x41), filler = 40)

    @Test
    fun fragmentedIdrIsReassembledIntoAKeyFrameSampleOfTheExoPlayerTrack() {
        val audioTimestampAdjuster = RtpTimestampAdjuster(16000)
        val reader = RtpH264PayloadReader(audioTimestampAdjuster)
        val output = RecordingExtractorOutput()
        reader.createTracks(output, TsPayloadReader.TrackIdGenerator(0, 1))

        var sequence = 1
        fun send(payload: ByteArray, timestamp: Long, marker: Boolean) {
            reader.packetStarted(timestamp, marker, sequence++)
            reader.consume(ParsableByteArray(payload))
        }
        send(sps, 90_000, false)
        send(pps, 90_000, false)
        // FU-A: indicator keeps F/NRI of the IDR header with type 28, headers carry S/E and type 5
        val body = idr.copyOfRange(1, idr.size)
        val thirds = listOf(body.copyOfRange(0, 100), body.copyOfRange(100, 200), body.copyOfRange(200, body.size))
        // 0x65 & 0xE0 = 0x60, and 0x60 | 28 = 0x7C is the indicator; 0x85 is the start bit plus
        // type 5, 0x05 marks a middle fragment, and 0x45 is the end bit plus type 5; 0x7C & 0xE0 |
        // 5 gives back 0x65.
        send(byteArrayOf(0x7C, 0x85.toByte()) + thirds[0], 90_000, false)
        send(byteArrayOf(0x7C, 0x05) + thirds[1], 90_000, false)
        // The marker on the last fragment ends the IDR access unit.
        send(byteArrayOf(0x7C, 0x45) + thirds[2], 90_000, true)
        // Each P slice comes 3000 ticks after the previous one.
        send(pSlice(1), 93_000, true)
        send(pSlice(2), 96_000, true)
        send(pSlice(3), 99_000, true)

        val track = output.tracks.getValue(0)
        // Width (19 + 1) × 16 = 320 and height (14 + 1) × 16 = 240, from the macroblock counts in
        // the SPS.
        assertEquals(320, track.format!!.width)
        assertEquals(240, track.format!!.height)
        // the whole IDR unit, header rebuilt from the FU bytes, reached the track in one piece
        val written = track.data.toByteArray()
        // The IDR bytes are searched for anywhere in the written stream, so the check does not
        // depend on what the reader writes before them.
        assertTrue(written.toList().windowed(idr.size).any { it == idr.toList() })
        val first = track.samples.first()
        assertNotEquals(0, first.flags and C.BUFFER_FLAG_KEY_FRAME)
        // Times are counted from the first timestamp, 90 000.
        assertEquals(0L, first.timeUs)
        // 3000 ticks of the 90 kHz clock later
        assertEquals(33_333L, track.samples[1].timeUs)
        // After reading video, the audio adjuster given to the reader reports an output format.
        assertTrue(audioTimestampAdjuster.hasOutputFormat)
    }
}
