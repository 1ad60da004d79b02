package cz.o2.smartbox.camera.detail.viewmodel

import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.camera.domain.CameraPreset
import cz.o2.smartbox.camera.domain.CameraRotation
import cz.o2.smartbox.until
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.StreamState
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.addCamera

@RunWith(RobolectricTestRunner::class)
class CameraDetailViewModelTest {

    @get:Rule
    val stand = StandIns()

    private val koin = GlobalContext.get()

    private fun screen(key: String) = koin.get<CameraDetailViewModel> { parametersOf(key) }.also { vm ->
        until("camera settings") { vm.viewState.value.run { configLoaded && screenState == ScreenState.CONTENT && networkDevice != null } }
    }

    @Test
    fun settingsReachTheCameraThroughTheGatewayAndResetRemovesIt() {
        val camera = stand.addCamera("Porch")
        stand.signIn()
        runBlocking { koin.get<NetworkDeviceRepository>().loadFromApi() }
        val vm = screen(camera.key)
        assertEquals(CameraPreset.LOW, vm.viewState.value.cameraPreset)
        assertEquals("Porch", vm.viewState.value.deviceName)
        assertEquals(StreamState.PLAYING, vm.viewState.value.networkDevice?.streamModel?.status)

        vm.changePreset(CameraPreset.HIGH)
        vm.changeRotation(CameraRotation.UPSIDE_DOWN)
        until("settings saved") { vm.viewState.value.cameraRotation == CameraRotation.UPSIDE_DOWN && vm.viewState.value.cameraPreset == CameraPreset.HIGH }
        assertEquals("1024", camera.config["Encode[0].MainFormat[0].Video.BitRate"])
        assertEquals("1080", camera.config["Encode[0].MainFormat[0].Video.Height"])
        assertEquals("12", camera.config["VideoInOptions[0].Rotate90"])
        // a screen opened afterwards reads them back from the camera
        screen(camera.key).viewState.value.run { assertEquals(CameraPreset.HIGH to CameraRotation.UPSIDE_DOWN, cameraPreset to cameraRotation) }

        vm.changeName("Garden")
        vm.saveName()
        until("renamed") { stand.gateway.lanDevices.any { it["Key"] == camera.key && it["Name"] == "Garden" } }

        vm.restart()
        until("restarted") { camera.reboots == 1 }

        val event = vm.viewModelScope.async { vm.viewEvent.first() }
        vm.reset()
        until("reset and removed") { camera.resets == 1 && stand.gateway.lanDevices.none { it["Key"] == camera.key } && event.isCompleted }
        assertEquals(CameraDetailViewEvent.NoCameraError, event.getCompleted())
    }
}
