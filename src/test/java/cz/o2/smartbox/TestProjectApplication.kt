package cz.o2.smartbox

import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.compose.runtime.CompositionLocal
import com.instabug.library.Instabug
import com.instabug.library.IssueType
import com.instabug.library.ReproConfigurations
import com.instabug.library.ReproMode
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric's host for the app: it runs the real ProjectApplication for every test, in one JVM,
 * so the Koin of the test before is stopped first; and it creates the manifest's content providers
 * before the Application starts, as Android does (Robolectric creates none itself).
 */
@OptIn(KoinInternalApi::class)
class TestProjectApplication : ProjectApplication() {
    override fun onCreate() {
        stopKoin()
        // Android always has a default handler (it reports the crash); without one Crashlytics'
        // handler ends the JVM silently: report it as the JVM does
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("FATAL EXCEPTION in $t"); e.printStackTrace() }
        // Robolectric runs no bound service and would hand a dead binder: binding fails instead, as on
        // a device without the service: Firebase Sessions' own (the client then keeps its events) and
        // the Play Store's install service (in-app updates, ARCore's install check)
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        shadowOf(this).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
        // Robolectric lays out and draws a view on the thread that asks, and Instabug takes its
        // repro-step screenshots off the main thread, which Compose refuses: no screenshots here
        Instabug.setReproConfigurations(ReproConfigurations.Builder().setIssueMode(IssueType.All, ReproMode.EnableWithNoScreenshots).build())
        // Compose keeps a CompositionLocal's default once per JVM, so Koin's would stay the closed
        // Koin of the test before: make it read the current one again.
        val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.run {
            set(LocalKoinScope, holder.newInstance({ GlobalContext.get().scopeRegistry.rootScope }))
            set(LocalKoinApplication, holder.newInstance({ GlobalContext.get() }))
        }
    }
}
