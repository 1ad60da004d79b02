/*
 * Robolectric tests of the camera player's view model and its content composable, run against
 * StandIns, whose gateway, cloud and camera records the app talks to. player() sets whether the
 * recording package is paid, signs in, and loads devices and services into their repositories.
 * Only then does it ask Koin for a PlayerViewModel with the camera key and 0L, so the view model
 * starts with that data in place. The tests wait on state with until, because the view model loads
 * on its own coroutines.
 */
package cz.o2.smartbox.camera.player.viewmodel

import android.graphics.SurfaceTexture
import android.view.TextureView
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.camera.player.ui.PlayerContent
import cz.o2.smartbox.until
import cz.o2.smartbox.core.entity.StreamRange
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.Gateway
import stubs.StandIns
import stubs.features.addCamera

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val compose = createComposeRule()

    private val koin = GlobalContext.get()

    private fun player(key: String, paid: Boolean): PlayerViewModel {
        // The package flag is set before sign-in and loading, so the services loaded below already
        // carry it.
        stand.gateway.setPaid(Gateway.VIDEO_RECORDING, paid)
        stand.signIn()
        runBlocking { koin.get<NetworkDeviceRepository>().loadFromApi(); koin.get<ServiceRepository>().loadFromApi() }
        return koin.get { parametersOf(key, 0L) }
    }

    @Test
    fun recordedRangesFillTheTimelineAndTimeOutsideThemIsOutOfRange() {
        val camera = stand.addCamera("Porch")
        // Seconds since the epoch. The ranges below run from two hours to 90 minutes ago, one hour
        // to 30 minutes ago, and 15 to 10 minutes ago.
        val now = System.currentTimeMillis() / 1000
        camera.recordings += listOf(now - 7200..now - 5400, now - 3600..now - 1800, now - 900..now - 600)
        val vm = player(camera.key, paid = true)
        // two pages; the view model reads them again when the wall clock's minute turns and keeps
        // each range once
        val recorded = camera.recordings.map { StreamRange(it.first, it.last) }
        // The wait needs the exact list in order, so a range that was added twice keeps it
        // waiting.
        until("ranges") { vm.viewState.value.streamRanges == recorded }

        // scrolled back into the gap between the first two recordings
        vm.scrollTimeline((now - 4500) * 1000)
        vm.onScrollEnd()
        until("out of range") { vm.playerState.value == CameraPlayerState.PlayerError.OutOfRange }
    }

    @Test
    fun withoutTheRecordingPackageTimeShiftAsksForIt() {
        val camera = stand.addCamera("Porch")
        val vm = player(camera.key, paid = false)
        // the timeline stays usable over the last days, though the cloud holds nothing
        until("stand-in range") { vm.viewState.value.streamRanges.singleOrNull()?.isFaked == true }
        // that range comes with the services; the camera (stream, format) is read apart
        until("the player's first load") { vm.viewState.value.cameraName == "Porch" }

        // A TextureView with its own SurfaceTexture gives the view model a surface before the
        // scroll asks it to play.
        val view = TextureView(ApplicationProvider.getApplicationContext())
        view.setSurfaceTexture(SurfaceTexture(false))
        vm.surfaceReady(view)
        // Here the time is already in milliseconds: one hour ago.
        vm.scrollTimeline(System.currentTimeMillis() - 3_600_000)
        vm.onScrollEnd()
        until("package offered") { vm.playerState.value is CameraPlayerState.PlayerError.MissingPackageError }
        val error = vm.playerState.value as CameraPlayerState.PlayerError.MissingPackageError
        // Comparing pairs checks both fields in one assertion: the missing package is video
        // recording, and the error is not for the live view.
        assertEquals(PackageGroup.VIDEO_RECORDING to false, error.serviceModel.packageGroup to error.isLive)
        // The missing-package error still comes after the cloud received a timeshift request.
        assertTrue(stand.cloud.sent("GET", "/stream/timeshift/{id}/{ssrc}/{time}/{app}").isNotEmpty())
    }

    @Test
    fun aTapOnTheVideoShowsTheHiddenControlsAgain() {
        var toggles = 0
        compose.setContent {
            // Of the eighteen callbacks, only the twelfth counts; the test expects the tap on the
            // video to call it.
            PlayerContent(PlayerViewState(uiVisible = false), CameraPlayerState.Playing, {}, {}, {}, {}, {}, {}, {}, {}, {}, { toggles++ }, {}, {}, {}, {}, {}, {})
        }
        compose.onRoot().performTouchInput { click(center) }
        // Each check advances the compose clock by one frame, so the tap's handling gets frames to
        // run on.
        until("the tap", frame = compose.mainClock::advanceTimeByFrame) { toggles == 1 }
    }
}
