package cz.o2.smartbox.camera.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.camera.R
import cz.o2.smartbox.until
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.signIn
import java.io.File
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
import stubs.Gateway
import stubs.StandIns
import stubs.features.CameraStream
import stubs.features.addCamera

@RunWith(RobolectricTestRunner::class)
class VideoDownloadServiceTest {

    @get:Rule
    val stand = StandIns()

    @Test
    fun aRecordedClipIsFetchedDecryptedAndWrittenToTheFile() {
        val camera = stand.addCamera("Porch")
        val start = System.currentTimeMillis() / 1000 - 3600
        camera.recordings += start..start + 60
        stand.gateway.setPaid(Gateway.VIDEO_RECORDING)
        stand.signIn()
        runBlocking { GlobalContext.get().get<NetworkDeviceRepository>().loadFromApi() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.cacheDir, "clip.mp4")

        val intent = VideoDownloadService.newIntent(app, camera.key, Uri.fromFile(file), file.name, start * 1000, 60_000)
        Robolectric.buildService(VideoDownloadService::class.java, intent).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until("download finished") { notifications.getNotification(124) != null }

        val result = notifications.getNotification(124).extras
        assertEquals(app.getString(R.string.camera_recording_notif_success_title), result.getString(Notification.EXTRA_TITLE))
        assertEquals("$start", stand.cloud.sent("GET", "/stream/timeshift/{id}/{ssrc}/{time}/{app}").single()["time"])
        // the muxer got the decrypted units, each after a start code
        val written = file.readBytes().toList()
        assertTrue(written.windowed(CameraStream.sps.size + 4).any { it == listOf<Byte>(0, 0, 0, 1) + CameraStream.sps.toList() })
    }
}
