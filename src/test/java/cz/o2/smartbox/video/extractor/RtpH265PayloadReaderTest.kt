/*
 * Feeds the RTP H.265 payload reader hand-built parameter sets and slices, packet by packet, and
 * checks what a recording extractor output receives. createTracks must run first so that a track
 * exists. Each packet is announced with packetStarted (timestamp, marker bit, sequence number)
 * before its payload goes to consume. One test checks the format taken from the SPS, the
 * reassembly of a three-packet fragmented IDR, its key-frame flag and the sample times. The other
 * sends the same fragments across the 16-bit sequence wrap.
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
class RtpH265PayloadReaderTest {

    // VPS, a 320x240 SPS, PPS, and the first slices of an IDR picture and of trailing pictures
    private val vps = NalBits().u(8, 0x0C).u(8, 0x01).bytes(byteArrayOf(0x40, 0x01))
    private val sps = NalBits().u(4, 0).u(3, 0).u(1, 1)
        .u(8, 0x01).u(32, 0x60000000).u(16, 0x9000).u(32, 0x11111111).u(8, 0x5A)
        .ue(0).ue(1).ue(320).ue(240).u(1, 0).ue(0).ue(0).ue(4).u(1, 1).ue(1).ue(0).ue(1)
        .ue(0).ue(1).ue(0).ue(1).ue(1).ue(1).u(1, 0).u(2, 3).u(1, 0).ue(0).u(1, 0).u(2, 3).u(1, 0)
        .bytes(byteArrayOf(0x42, 0x01))
    private val pps = NalBits().ue(0).ue(0).u(8, 0x55).bytes(byteArrayOf(0x44, 0x01))
    private val idr = NalBits().u(1, 1).u(1, 0).ue(0).bytes(byteArrayOf(0x26, 0x01), filler = 300)
    private val trail = NalBits().u(1, 1).ue(0).bytes(byteArrayOf(0x02, 0x01), filler = 40)

    @Test
    fun fragmentedIdrIsReassembledIntoAKeyFrameSampleOfTheExoPlayerTrack() {
        // The reader is handed this adjuster too, and the last assertion expects it to report an
        // output format by the end.
        val audioTimestampAdjuster = RtpTimestampAdjuster(16000)
        val reader = RtpH265PayloadReader(audioTimestampAdjuster, null)
        val output = RecordingExtractorOutput()
        reader.createTracks(output, TsPayloadReader.TrackIdGenerator(0, 1))

        var sequence = 1
        // Numbers packets 1, 2, 3 and on without gaps, so the three IDR fragments get 4, 5 and 6.
        fun send(payload: ByteArray, timestamp: Long, marker: Boolean) {
            reader.packetStarted(timestamp, marker, sequence++)
            reader.consume(ParsableByteArray(payload))
        }
        send(vps, 90_000, false)
        send(sps, 90_000, false)
        send(pps, 90_000, false)
        // FU: payload header of type 49, FU header with S/E and type 19, then the unit's body
        val body = idr.copyOfRange(2, idr.size)
        val thirds = listOf(body.copyOfRange(0, 100), body.copyOfRange(100, 200), body.copyOfRange(200, body.size))
        // 0x93 sets the start bit, 0x13 neither bit and 0x53 the end bit, all with type 19. Only
        // the last fragment carries the marker.
        send(byteArrayOf(0x62, 0x01, 0x93.toByte()) + thirds[0], 90_000, false)
        send(byteArrayOf(0x62, 0x01, 0x13) + thirds[1], 90_000, false)
        send(byteArrayOf(0x62, 0x01, 0x53) + thirds[2], 90_000, true)
        // Three trailing pictures follow at 3000-tick steps, which gives the track later samples
        // to compare times against.
        send(trail, 93_000, true)
        send(trail, 96_000, true)
        send(trail, 99_000, true)

        val track = output.tracks.getValue(0)
        assertEquals("video/hevc", track.format!!.sampleMimeType)
        assertEquals(320, track.format!!.width)
        assertEquals(240, track.format!!.height)
        // the whole IDR unit, header rebuilt from the FU bytes, reached the track in one piece
        val written = track.data.toByteArray()
        // windowed finds the IDR as a contiguous run anywhere in the written bytes, so start codes
        // or neighbouring units do not affect the match.
        assertTrue(written.toList().windowed(idr.size).any { it == idr.toList() })
        val first = track.samples.first()
        assertNotEquals(0, first.flags and C.BUFFER_FLAG_KEY_FRAME)
        // The first packet's timestamp, 90000, is expected to map to time zero.
        assertEquals(0L, first.timeUs)
        // 3000 ticks of the 90 kHz clock later
        assertEquals(33_333L, track.samples[1].timeUs)
        assertTrue(audioTimestampAdjuster.hasOutputFormat)
    }

    @Test
    fun aKeyFrameFragmentedOverTheSequenceWrapAndATrailingPictureOfType0ReachTheTrack() {
        val reader = RtpH265PayloadReader(RtpTimestampAdjuster(16000), null)
        val output = RecordingExtractorOutput()
        reader.createTracks(output, TsPayloadReader.TrackIdGenerator(0, 1))

        // the IDR's fragments are numbered 65535, 0 and 1
        var sequence = 65532
        fun send(payload: ByteArray, timestamp: Long, marker: Boolean) {
            reader.packetStarted(timestamp, marker, sequence)
            // Wraps like the 16-bit RTP field. VPS, SPS and PPS take 65532 to 65534 and the IDR
            // fragments take 65535, 0 and 1, so reassembly has to accept 0 after 65535.
            sequence = (sequence + 1) % 65536
            reader.consume(ParsableByteArray(payload))
        }
        send(vps, 90_000, false)
        send(sps, 90_000, false)
        send(pps, 90_000, false)
        val body = idr.copyOfRange(2, idr.size)
        send(byteArrayOf(0x62, 0x01, 0x93.toByte()) + body.copyOfRange(0, 100), 90_000, false)
        send(byteArrayOf(0x62, 0x01, 0x13) + body.copyOfRange(100, 200), 90_000, false)
        send(byteArrayOf(0x62, 0x01, 0x53) + body.copyOfRange(200, body.size), 90_000, true)
        // a non-reference trailing picture (TRAIL_N, NAL type 0) in one packet
        val trailN = NalBits().u(1, 1).ue(0).bytes(byteArrayOf(0x00, 0x01), filler = 40)
        // Sent at 93000 with the marker set. The check below looks for its whole unit, header byte
        // 0x00 included, in the track data.
        send(trailN, 93_000, true)
        send(trail, 96_000, true)

        val written = output.tracks.getValue(0).data.toByteArray().toList()
        assertTrue("IDR", written.windowed(idr.size).any { it == idr.toList() })
        assertTrue("TRAIL_N", written.windowed(trailN.size).any { it == trailN.toList() })
    }
}
