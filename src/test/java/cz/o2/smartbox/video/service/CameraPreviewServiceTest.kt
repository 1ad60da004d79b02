/*
 * Uses StandInDecoder as a Robolectric shadow that records each access unit handed to the decoder,
 * so the test can inspect the decoder's input as well as the dashboard state.
 */
package cz.o2.smartbox.video.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.signIn
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewEvent
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel
import cz.o2.smartbox.until
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandIns
import stubs.features.addCamera

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInDecoder::class])
class CameraPreviewServiceTest {

    @get:Rule
    val stand = StandIns()

    /** The NAL unit types of an access unit (units after 4-byte start codes). */
    private fun types(unit: ByteArray) =
        (0..unit.size - 5).filter { unit[it] == 0.toByte() && unit[it + 1] == 0.toByte() && unit[it + 2] == 0.toByte() && unit[it + 3] == 1.toByte() }
            .map { unit[it + 4].toInt() and 0x1F }

    // The dashboard starts the service for the gateway's cameras; it fetches each camera's live
    // stream, decrypts and depacketises it, decodes it and puts a frame on the camera's tile.
    @Test
    fun theDashboardsCameraTileGetsAFrameOfTheLiveStream() {
        // Installed before the camera is added and the user signs in, ahead of the service that
        // uses the decoder.
        StandInDecoder.install()
        val camera = stand.addCamera("Porch")
        val gatewayId = stand.signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val vm = GlobalContext.get().get<SmarthomeViewModel>()
        until("camera tile") { vm.viewState.value.cameras.isNotEmpty() }
        // Waits for the view model's request to start the service before calling
        // startPreviewService, which is expected to queue the start intent read below.
        runBlocking { vm.viewEvent.first { it == SmarthomeViewEvent.StartPreviewService } }
        vm.startPreviewService(app)

        val intent = shadowOf(app).nextStartedService
        // The service is created and started by hand with that intent, because Robolectric only
        // records started services and does not run them.
        val service = Robolectric.buildService(CameraPreviewService::class.java, intent).create().startCommand(0, 1).get()
        until("preview on the tile", { StandInDecoder.accessUnits.size }) { vm.viewState.value.cameras.single().cameraPicture != null }

        // single() also requires exactly one live-stream request, and its ssrc parameter must be
        // the camera's.
        assertEquals("${camera.ssrc}", stand.cloud.sent("GET", "/stream/live/{id}/{ssrc}/{app}").single()["ssrc"])
        // decrypted units reach the decoder after start codes, one frame an access unit, the
        // key frame with its parameter sets first
        val units = StandInDecoder.accessUnits.map(::types)
        // types keeps the low five bits after each 00 00 00 01 start code, which is the H.264 NAL
        // type, so 7, 8 and 5 are SPS, PPS and an IDR slice.
        assertEquals(listOf(7, 8, 5), units.flatten().take(3))
        // At most one slice of type 1 or 5 is allowed per access unit, so each unit is one frame.
        // The message prints all the units on failure.
        assertTrue(units.toString(), units.all { unit -> unit.count { it == 1 || it == 5 } <= 1 })
        // the frame is written as the tile's file (empty here: Robolectric encodes no JPEG)
        val picture = File(vm.viewState.value.cameras.single().cameraPicture!!)
        assertEquals(app.filesDir, picture.parentFile)
        // The expected name is the gateway id and the camera key with colons removed, each
        // followed by an underscore.
        assertTrue(picture.name, picture.exists() && picture.name.startsWith("${gatewayId.replace(":", "")}_${camera.key.replace(":", "")}_"))
        until("the service stops itself") { shadowOf(service).isStoppedBySelf }
    }
}
