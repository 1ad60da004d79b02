package cz.o2.smartbox

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stubs.StandIns

/**
 * The start command (not a test: `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`).
 * Does the host's part as Android would: the Application has started (TestProjectApplication runs
 * the real ProjectApplication), then it launches the activity the manifest names as MAIN/LAUNCHER,
 * starts every activity the app asks for in turn until no new one comes, and then writes the
 * screen it reached to target/start-screen.png and prints that screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    @get:Rule
    val stand = StandIns()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun start() {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
            activity = controller.get()
            // an activity that hands over at once (the launcher behind its splash) is never drawn
            intent = next() ?: run {
                controller.visible().topActivityResumed(true)
                next()
            }
        }
        val screen = activity!!
        val settled = System.nanoTime() + 2_000_000_000
        until("2 s") { System.nanoTime() > settled }
        println("Screen: ${screen.javaClass.name}")
        File("target/start-screen.png").outputStream().use { screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        rootViews().forEach { texts(it).forEach(::println) }
    }

    private fun next() = nextStarted(Duration.ofSeconds(5))?.takeIf { it.component != null }

    /** The windows on screen (the activity's, then any dialog or menu over it). */
    private fun rootViews(): List<View> =
        ReflectionHelpers.getField<List<View>>(
            ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews"
        ).filter { it.isAttachedToWindow && it.isShown && it.width > 0 }

    private fun screenshot(): Bitmap {
        val views = rootViews()
        val first = views.first()
        val bitmap = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.EditableText)?.toString(),
        ) + node.children.flatMap { texts(it) }
}

/** The next activity the app starts within [time] (null if none) while the main looper and the app's work run. */
internal fun nextStarted(time: Duration = Duration.ofSeconds(10)): Intent? {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val end = System.nanoTime() + time.toNanos()
    var next: Intent? = null
    until("an activity") { shadowOf(app).nextStartedActivity?.also { next = it } != null || System.nanoTime() > end }
    return next
}
