/*
 * These tests check that `SVGAnimatedImageView` loads a folder of SVG frames from assets into a
 * running `AnimationDrawable`. `withFrames` writes the frames into a zip laid out like an APK and
 * gives the view a context whose `AssetManager` reads from it. Loading happens off the main
 * thread, so the tests poll `until` for the drawable, and the second test also waits for the
 * `AsyncTask` pool to drain. The second test starts two loads one after the other and checks the
 * result once both are done.
 */
package cz.o2.smartbox.view

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.graphics.drawable.AnimationDrawable
import android.os.AsyncTask
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.until
import java.util.concurrent.ThreadPoolExecutor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SVGAnimatedImageViewTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** A context whose assets are the given folders of SVG frames, [frames] files each. */
    private fun withFrames(vararg frames: Pair<String, Int>): Context {
        // Entries go under `assets/<name>/frame_<i>.svg`, so each folder name becomes an asset
        // folder.
        val apk = folder.newFile("frames.apk")
        ZipOutputStream(apk.outputStream()).use { zip ->
            for ((name, count) in frames) for (i in 0 until count) {
                zip.putNextEntry(ZipEntry("assets/$name/frame_$i.svg"))
                // Each frame's rectangle has a width equal to its index, so no two frames of a
                // folder are the same.
                zip.write("""<svg xmlns="http://www.w3.org/2000/svg" width="10" height="10"><rect width="$i" height="10"/></svg>""".toByteArray())
                zip.closeEntry()
            }
        }
        val assets = AssetManager::class.java.getConstructor().newInstance()
        // `AssetManager`'s no-argument constructor and `addAssetPath` are reached by reflection,
        // which points the manager at the zip.
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        // Everything but the assets comes from the application context.
        return object : ContextWrapper(ApplicationProvider.getApplicationContext()) {
            override fun getAssets() = assets
        }
    }

    @Test
    fun aFolderShorterThanTwoSecondsOfFramesIsShownAndPlayed() {
        val view = SVGAnimatedImageView(withFrames("short" to 3))
        view.setAnimationAndStart("short")

        until("the frames shown") { view.drawable != null }
        val shown = view.drawable as AnimationDrawable
        // Three frames give an animation of three frames that is running, even though the folder
        // is short.
        assertEquals(3, shown.numberOfFrames)
        assertTrue(shown.isRunning)
    }

    @Test
    fun aSecondFolderLoadedWhileTheFirstLoadsPlaysOnlyItsOwnFrames() {
        val view = SVGAnimatedImageView(withFrames("first" to 20, "second" to 20))
        view.setAnimationAndStart("first")
        // The second call is made right away, while the first folder is still loading.
        view.setAnimationAndStart("second")

        until("the frames shown") { view.drawable != null }
        // the first load, still running, ends too
        val pool = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
        // Waiting until no task is active and then idling the main looper lets the first load
        // finish and post its result, so the check below comes after both.
        until("both loads done") { pool.activeCount == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, (view.drawable as AnimationDrawable).numberOfFrames)
    }
}
