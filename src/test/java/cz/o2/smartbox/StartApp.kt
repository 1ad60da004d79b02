package cz.o2.smartbox

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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
        bindService(app, "com.google.firebase.sessions.SessionLifecycleService")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
            activity = controller.get()
            // an activity that hands over at once (the launcher behind its splash) is never drawn
            intent = nextStarted() ?: run {
                controller.visible().topActivityResumed(true)
                nextStarted()
            }
        }
        val screen = activity!!
        settle(Duration.ofSeconds(2))
        println("Screen: ${screen.javaClass.name}")
        File("target/start-screen.png").outputStream().use { screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        rootViews().forEach { texts(it).forEach(::println) }
    }

    /** The next activity the app starts, waiting up to 5 s while its background work runs. */
    private fun nextStarted(): Intent? {
        repeat(100) {
            settle(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return if (it.component != null) it else null }
        }
        return null
    }

    private fun settle(time: Duration) {
        val end = System.nanoTime() + time.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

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

/**
 * Android creates a service the app binds and hands its binder to the app's connection;
 * Robolectric connects bound services with no binder, so the host does that part.
 */
internal fun bindService(app: Application, name: String) {
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()
    val component = ComponentName(app, name)
    val binder = service.onBind(Intent().setComponent(component))
    shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    shadowOf(app).boundServiceConnections.filter { it.javaClass.name.startsWith(name.substringBeforeLast('.')) }
        .forEach { it.onServiceConnected(component, binder) }
}
