package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.signIn
import cz.o2.smartbox.video.entity.RestartLiveAfterKeyException
import cz.o2.smartbox.video.rtp.RtpPacket
import javax.crypto.AEADBadTagException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.CameraStream
import stubs.features.addCamera
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

@RunWith(RobolectricTestRunner::class)
class VideoDecryptorTest {

    @get:Rule
    val stand = StandIns()

    private val unit = byteArrayOf(0x41, 0x9A.toByte(), 0x21, 0x07, 0x55)
    private val keyRoute = "/v1/gateway/{id}/streaming/stream/{ssrc}/session/{session}/key"

    /**
     * Parses the raw packet, decrypts it into a 16 KiB buffer, and returns just the bytes up to
     * the buffer's limit, which is the plaintext length.
     */
    private fun VideoDecryptor.open(bytes: ByteArray): ByteArray = runBlocking {
        val out = ParsableByteArray(16384)
        decrypt(RtpPacket.parse(bytes, 0, bytes.size)!!, out)
        out.data.copyOf(out.limit())
    }

    /** The packet with another session id in its last four bytes (outside the authenticated part). */
    private fun ByteArray.withSession(sid: Int) = copyOf().also { for (i in 0..3) it[size - 4 + i] = (sid shr (24 - 8 * i)).toByte() }

    @Test
    fun theSessionKeyFromTheCloudOpensPacketsOnceFetchedAndAChangedHeaderIsRefused() {
        val camera = stand.addCamera("Porch")
        val gatewayId = stand.signIn()
        val decryptor = GlobalContext.get().get<VideoDecryptorFactory>().createInstance(gatewayId, camera.ssrc, camera.key, camera.streamId, false)

        assertArrayEquals(unit, decryptor.open(CameraStream.packet(camera, 1, 90_000, true, unit)))
        assertArrayEquals(CameraStream.sps, decryptor.open(CameraStream.packet(camera, 2, 90_000, false, CameraStream.sps)))
        // Two packets of the same session lead to only one key request to the cloud, so the key is
        // cached after the first fetch.
        assertEquals(1, stand.cloud.sent("GET", keyRoute).size)

        // Incrementing byte 3 alters the header; the authentication tag then fails to verify.
        val changed = CameraStream.packet(camera, 3, 93_000, true, unit).also { it[3] = (it[3] + 1).toByte() }
        assertThrows(AEADBadTagException::class.java) { decryptor.open(changed) }
        // a session the cloud has no key for, on a recording: nothing to fall back to
        assertThrows(IllegalStateException::class.java) { decryptor.open(CameraStream.packet(camera, 4, 96_000, true, unit).withSession(77)) }
        // nor on the next packet of it: the first session's key is not kept for it
        assertThrows(IllegalStateException::class.java) { decryptor.open(CameraStream.packet(camera, 5, 99_000, true, unit).withSession(77)) }
    }

    @Test
    fun aLiveStreamFallsBackToTheGatewaysMasterKeyAndRestartsOnceItArrives() {
        val camera = stand.addCamera("Porch")
        val gatewayId = stand.signIn()
        val decryptor = GlobalContext.get().get<VideoDecryptorFactory>().createInstance(gatewayId, camera.ssrc, camera.key, camera.streamId, true)
        val packet = CameraStream.packet(camera, 1, 90_000, true, unit).withSession(77)

        // On a live stream, an unknown session first asks the gateway for its master key over the
        // websocket, and throws to have playback restarted; the same packet then opens.
        assertThrows(RestartLiveAfterKeyException::class.java) { decryptor.open(packet) }
        assertEquals(1, stand.gatewayWs.sent("Devices.Device.${camera.key}", "getMasterKey").size)
        assertArrayEquals(unit, decryptor.open(packet))
    }

    @Test
    fun aRecordingPlaysOnPastAPacketThatCannotBeOpened() {
        val camera = stand.addCamera("Porch")
        val gatewayId = stand.signIn()
        // two seconds of stream, framed as the cloud sends it; one slice of the first second is of
        // a session the cloud has no key for
        val stream = ByteArrayOutputStream()
        var sequence = 1
        // Frames split into NAL units, each its own packet with rising sequence numbers. Only a
        // frame's last unit carries the marker flag, and all units of frame i share a timestamp
        // 9,000 ticks later than frame i−1.
        for (i in 0 until 2 * CameraStream.FPS) {
            for ((nal, last) in CameraStream.frame(i)) {
                val packet = CameraStream.packet(camera, sequence++, 90_000L + i * 9_000L, last, nal)
                val sent = if (i == 3) packet.withSession(77) else packet
                // Each packet is written with a 4-byte length before it, the framing the extractor
                // reads.
                DataOutputStream(stream).apply { writeInt(sent.size); write(sent) }
            }
        }
        val extractor = HttpExtractor(
            GlobalContext.get().get(), GlobalContext.get().get<CrashLogger>(), gatewayId, camera.ssrc, "H264", camera.key, camera.streamId, null
        )
        val output = RecordingExtractorOutput()
        extractor.init(output)
        val bytes = ByteArrayInputStream(stream.toByteArray())
        // Unknown length: the input ends only when the stream returns end of data.
        val input = DefaultExtractorInput(DataReader { buffer, offset, length -> bytes.read(buffer, offset, length) }, 0, C.LENGTH_UNSET.toLong())
        // Reads until end of input; an exception from the undecryptable slice would end the test
        // here instead.
        while (extractor.read(input, PositionHolder()) != Extractor.RESULT_END_OF_INPUT) Unit

        // the frames of the second second, after the key frame at one second, reach the track
        assertTrue(output.tracks.getValue(0).samples.any { it.timeUs >= 1_000_000L })
    }
}
